// Stand-in for Forge's net.minecraftforge.client.event.ParticleFactoryRegisterEvent (RSMC host stand-in).
package net.minecraftforge.client.event;

import net.minecraftforge.eventbus.api.Event;

/** Posted on the mod bus (client) when particle providers are to be registered with the particle engine. */
public class ParticleFactoryRegisterEvent extends Event {
}
