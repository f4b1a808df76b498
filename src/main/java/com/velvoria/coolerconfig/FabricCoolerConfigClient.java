/*
 * On the Fabric client, registers a hook so ConfigRegistry.reloadForClient runs once the client
 * has started, not during mod initialization.
 */
package com.velvoria.coolerconfig;

import com.velvoria.coolerconfig.config.ConfigRegistry;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientLifecycleEvents;

public class FabricCoolerConfigClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        // The client argument is unused, because the call is static.
        ClientLifecycleEvents.CLIENT_STARTED.register(client -> ConfigRegistry.reloadForClient());
    }
}
