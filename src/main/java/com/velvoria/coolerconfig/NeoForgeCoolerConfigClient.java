/*
 * Registers a client-only listener that, during NeoForge client setup, schedules the config
 * registry's client reload.
 */
package com.velvoria.coolerconfig;

import com.velvoria.coolerconfig.config.ConfigRegistry;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;

@EventBusSubscriber(modid = "coolerconfig", value = Dist.CLIENT)
public class NeoForgeCoolerConfigClient {
    @SubscribeEvent
    public static void onClientSetup(final FMLClientSetupEvent event) {
        // Setup events may run on worker threads, so enqueueWork defers the reload to the main
        // thread.
        event.enqueueWork(ConfigRegistry::reloadForClient);
    }
}
