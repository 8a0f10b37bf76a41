// Stand-in for Forge's net.minecraftforge.fml.event.lifecycle.InterModProcessEvent (RSMC host stand-in).
package net.minecraftforge.fml.event.lifecycle;

/** Mod bus: mods read the messages sent to them. */
public class InterModProcessEvent extends ModLifecycleEvent {
}
