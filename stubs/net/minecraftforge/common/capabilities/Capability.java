// Stand-in for Forge's net.minecraftforge.common.capabilities.Capability (RSMC host stand-in).
package net.minecraftforge.common.capabilities;

import net.minecraftforge.common.util.LazyOptional;

/** A capability, one per type name (see CapabilityManager). */
public class Capability<T> {
    private final String name;
    Class<T> type;

    Capability(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /** True after a RegisterCapabilitiesEvent registered its type. */
    public boolean isRegistered() {
        return type != null;
    }

    /** The given value when toCheck is this capability, else empty. */
    public <R> LazyOptional<R> orEmpty(Capability<R> toCheck, LazyOptional<T> inst) {
        return this == toCheck ? inst.cast() : LazyOptional.empty();
    }

    @Override
    public String toString() {
        return "Capability[" + name + "]";
    }
}
