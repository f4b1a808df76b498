// Stand-in for the Fabric API, not on this machine.
package net.fabricmc.fabric.api.client.event.lifecycle.v1;

public final class ClientLifecycleEvents extends java.util.ArrayList<ClientLifecycleEvents.ClientStarted> {
    public static final ClientLifecycleEvents CLIENT_STARTED = new ClientLifecycleEvents();

    public interface ClientStarted {
        void onClientStarted(Object client);
    }

    public void register(ClientStarted listener) {
        add(listener);
    }

    /**
     * Fabric API has no fire; listeners run through invoker().
     */
    public void fire(Object client) {
        forEach(listener -> listener.onClientStarted(client));
    }
}
