// Stand-in for Forge's net.minecraftforge.fml.event.lifecycle.FMLDedicatedServerSetupEvent (RSMC host stand-in).
package net.minecraftforge.fml.event.lifecycle;

/** Mod bus: dedicated server setup (instead of client setup). */
public class FMLDedicatedServerSetupEvent extends ModLifecycleEvent {
}
