// Stand-in for Forge's net.minecraftforge.fml.event.lifecycle.InterModEnqueueEvent (RSMC host stand-in).
package net.minecraftforge.fml.event.lifecycle;

/** Mod bus: mods send messages to other mods. */
public class InterModEnqueueEvent extends ModLifecycleEvent {
}
