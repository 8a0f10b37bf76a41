// Stand-in for Forge's net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent (RSMC host stand-in).
package net.minecraftforge.fml.event.lifecycle;

/** Mod bus: client setup, after common setup. */
public class FMLClientSetupEvent extends ModLifecycleEvent {
}
