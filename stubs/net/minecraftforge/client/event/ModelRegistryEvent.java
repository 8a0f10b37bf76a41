// Stand-in for Forge's net.minecraftforge.client.event.ModelRegistryEvent (RSMC host stand-in).
package net.minecraftforge.client.event;

import net.minecraftforge.eventbus.api.Event;

public class ModelRegistryEvent extends Event {
}
