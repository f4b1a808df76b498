// Stand-in for NeoForge, not on this machine.
package net.neoforged.fml.common;

public @interface EventBusSubscriber {
    String modid();

    net.neoforged.api.distmarker.Dist value();
}
