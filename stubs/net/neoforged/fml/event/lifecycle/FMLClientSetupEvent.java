// Stand-in for NeoForge, not on this machine.
package net.neoforged.fml.event.lifecycle;

public class FMLClientSetupEvent extends net.neoforged.bus.api.Event {
    private final java.util.List<Runnable> work = new java.util.ArrayList<>();

    /**
     * NeoForge's enqueueWork returns a CompletableFuture.
     */
    public void enqueueWork(Runnable task) {
        work.add(task);
    }

    public void runQueuedWork() {
        work.forEach(Runnable::run);
    }
}
