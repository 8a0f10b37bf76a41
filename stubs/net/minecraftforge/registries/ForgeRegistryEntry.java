// Stand-in for Forge's net.minecraftforge.registries.ForgeRegistryEntry (RSMC host stand-in).
package net.minecraftforge.registries;

import net.minecraft.resources.ResourceLocation;

/** Base of registered things (Item, Block, EntityType, ...): knows its name in its registry. */
public abstract class ForgeRegistryEntry<V> {
    private ResourceLocation registryName;

    @SuppressWarnings("unchecked")
    public final V setRegistryName(ResourceLocation name) {
        if (registryName != null) throw new IllegalStateException("Attempted to set registry name with existing registry name! New: " + name + " Old: " + registryName);
        registryName = name;
        return (V) this;
    }

    public final V setRegistryName(String name) {
        // Unlike Forge, a bare name gets minecraft, not the active mod id.
        return setRegistryName(new ResourceLocation(name));
    }

    public final V setRegistryName(String modID, String name) {
        return setRegistryName(new ResourceLocation(modID, name));
    }

    /** The name given with setRegistryName, else the key this object is registered under (null when unregistered). */
    public final ResourceLocation getRegistryName() {
        return registryName != null ? registryName : ForgeRegistries.findKey(this);
    }
}
