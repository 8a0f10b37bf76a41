// Stand-in for Forge's net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent (RSMC host stand-in).
package net.minecraftforge.common.capabilities;

import net.minecraftforge.eventbus.api.Event;

/** Mod-bus event: registers the capability types. */
public class RegisterCapabilitiesEvent extends Event {
    public <T> void register(Class<T> type) {
        CapabilityManager.register(type);
    }
}
