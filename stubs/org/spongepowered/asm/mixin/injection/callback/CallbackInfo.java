// Stand-in for Mixin's org.spongepowered.asm.mixin.injection.callback.CallbackInfo (RSMC host stand-in).
package org.spongepowered.asm.mixin.injection.callback;

/** Handed to an @Inject handler: cancel() makes the target method return at the injection point. */
public class CallbackInfo {
    private final String name;
    private final boolean cancellable;
    private boolean cancelled;

    public CallbackInfo(String name, boolean cancellable) {
        this.name = name;
        this.cancellable = cancellable;
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public void cancel() {
        // Mixin throws CancellationException here, not IllegalStateException.
        if (!cancellable) throw new IllegalStateException("The injection into " + name + " is not cancellable");
        cancelled = true;
    }
}
