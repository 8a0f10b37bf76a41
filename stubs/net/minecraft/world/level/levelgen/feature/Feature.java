// Stand-in for Minecraft's net.minecraft.world.level.levelgen.feature.Feature (RSMC host stand-in).
package net.minecraft.world.level.levelgen.feature;

import com.mojang.serialization.Codec;
import java.util.Optional;
import java.util.Random;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.feature.configurations.FeatureConfiguration;
import net.minecraftforge.registries.ForgeRegistryEntry;

/** A kind of thing world generation places (a tree, an ore vein...); subclasses place its blocks. */
public abstract class Feature<FC extends FeatureConfiguration> extends ForgeRegistryEntry<Feature<?>> {
    private final Codec<FC> configurationCodec;

    public Feature(Codec<FC> configurationCodec) {
        this.configurationCodec = configurationCodec;
    }

    public Codec<FC> configurationCodec() { return configurationCodec; }

    /** Places the feature at the context's origin; false when it does not fit there. */
    public abstract boolean place(FeaturePlaceContext<FC> context);

    public boolean place(FC config, WorldGenLevel level, ChunkGenerator generator, Random random, BlockPos origin) {
        return place(new FeaturePlaceContext<>(Optional.empty(), level, generator, random, origin, config));
    }
}
