// Stand-in for Minecraft's net.minecraft.world.level.biome.Biome (RSMC host stand-in).
package net.minecraft.world.level.biome;

import net.minecraftforge.registries.ForgeRegistryEntry;

/** A biome; its name is the key it is registered under. */
public class Biome extends ForgeRegistryEntry<Biome> {
    @Override
    public String toString() { return "Biome[" + getRegistryName() + "]"; }
}
