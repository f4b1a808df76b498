/*
 * Runs a config round trip from the command line: args[0] picks the loader path ("fabric", or
 * anything else for NeoForge) and args[1] names a ConfigFormat constant. It declares two options
 * on one registry, creates the config folder, fires that loader's client hook so the registries
 * reload, then prints the loaded values.
 */
package com.velvoria.coolerconfig.example;

import com.velvoria.coolerconfig.FabricCoolerConfigClient;
import com.velvoria.coolerconfig.NeoForgeCoolerConfigClient;
import com.velvoria.coolerconfig.config.ConfigFormat;
import com.velvoria.coolerconfig.config.ConfigRegistry;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientLifecycleEvents;

public class Example {
    public static void main(String[] args) {
        // valueOf needs the exact constant name, such as "TOML"; any other text throws before
        // anything is declared.
        var registry = new ConfigRegistry("example", ConfigFormat.valueOf(args[1]));
        // A file value of 0 or a non-integer fails this check, so 12 is used and written back.
        var distance = registry.define("distance", 12, "Above 0", v -> v instanceof Integer i && i > 0);
        var greeting = registry.define("greeting", "Hello", "Shown", null);
        new java.io.File("config").mkdirs();
        if (args[0].equals("fabric")) {
            new FabricCoolerConfigClient().onInitializeClient();
            ClientLifecycleEvents.CLIENT_STARTED.fire(null);
        } else {
            var bus = net.neoforged.bus.api.BusBuilder.builder().build();
            bus.register(NeoForgeCoolerConfigClient.class);
            // Posting only queues the reload; the values change when runQueuedWork runs.
            bus.post(new net.neoforged.fml.event.lifecycle.FMLClientSetupEvent()).runQueuedWork();
        }
        System.out.println("distance = " + distance.get() + ", greeting = " + greeting.get());
    }
}
