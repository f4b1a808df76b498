// Stand-in for Fabric Loader, not on this machine.
package net.fabricmc.api;

public interface ClientModInitializer {
    void onInitializeClient();
}
