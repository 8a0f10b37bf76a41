// Stand-in for Minecraft's net.minecraft.world.level.biome.Biome (RSMC host stand-in).
package net.minecraft.world.level.biome;

import net.minecraftforge.common.world.BiomeGenerationSettingsBuilder;
import net.minecraftforge.registries.ForgeRegistryEntry;

/** A biome; its name is the key it is registered under. It holds the features generated in it (filled by BiomeLoadingEvent). */
public class Biome extends ForgeRegistryEntry<Biome> {
    private final BiomeGenerationSettingsBuilder generation = new BiomeGenerationSettingsBuilder();

    public BiomeGenerationSettingsBuilder getGenerationSettings() { return generation; }

    @Override
    public String toString() { return "Biome[" + getRegistryName() + "]"; }
}
