// Stand-in for Forge's net.minecraftforge.fml.event.lifecycle.FMLLoadCompleteEvent (RSMC host stand-in).
package net.minecraftforge.fml.event.lifecycle;

/** Mod bus: the last loading stage. */
public class FMLLoadCompleteEvent extends ModLifecycleEvent {
}
