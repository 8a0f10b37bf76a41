// Stand-in for Forge's net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent (RSMC host stand-in).
package net.minecraftforge.fml.event.lifecycle;

/** Mod bus: common setup, after the registries are filled. */
public class FMLCommonSetupEvent extends ModLifecycleEvent {
}
