// Stand-in for Minecraft's net.minecraft.world.level.levelgen.feature.ConfiguredFeature (RSMC host stand-in).
package net.minecraft.world.level.levelgen.feature;

import java.util.Optional;
import java.util.Random;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.feature.configurations.FeatureConfiguration;

/** A feature with its settings. */
public class ConfiguredFeature<FC extends FeatureConfiguration, F extends Feature<FC>> {
    private final F feature;
    private final FC config;

    public ConfiguredFeature(F feature, FC config) {
        this.feature = feature;
        this.config = config;
    }

    public F feature() { return feature; }
    public FC config() { return config; }

    public boolean place(WorldGenLevel level, ChunkGenerator generator, Random random, BlockPos origin) {
        return feature.place(new FeaturePlaceContext<>(Optional.of(this), level, generator, random, origin, config));
    }

    @Override
    public String toString() { return "Configured: " + feature + ": " + config; }
}
