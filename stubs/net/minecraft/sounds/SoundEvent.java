// Stand-in for Minecraft's net.minecraft.sounds.SoundEvent (RSMC host stand-in).
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistryEntry;

/** A named sound. */
public class SoundEvent extends ForgeRegistryEntry<SoundEvent> {
    private final ResourceLocation location;

    public SoundEvent(ResourceLocation location) { this.location = location; }

    public ResourceLocation getLocation() { return location; }

    @Override
    public String toString() { return "SoundEvent[" + location + "]"; }
}
