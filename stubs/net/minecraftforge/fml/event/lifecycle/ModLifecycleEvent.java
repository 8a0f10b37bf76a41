// Stand-in for Forge's net.minecraftforge.fml.event.lifecycle.ModLifecycleEvent (RSMC host stand-in).
package net.minecraftforge.fml.event.lifecycle;

import java.util.concurrent.CompletableFuture;
import java.util.function.Supplier;
import net.minecraftforge.eventbus.api.Event;

/** A mod-bus loading stage event; work queued with enqueueWork runs at once on the loading thread. */
public class ModLifecycleEvent extends Event {
    public CompletableFuture<Void> enqueueWork(Runnable work) {
        work.run();
        return CompletableFuture.completedFuture(null);
    }

    public <T> CompletableFuture<T> enqueueWork(Supplier<T> work) {
        return CompletableFuture.completedFuture(work.get());
    }
}
