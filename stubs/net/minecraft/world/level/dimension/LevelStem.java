// Stand-in for Minecraft's net.minecraft.world.level.dimension.LevelStem (RSMC host stand-in).
package net.minecraft.world.level.dimension;

import net.minecraft.core.Holder;
import net.minecraft.world.level.chunk.ChunkGenerator;

/** What a dimension is made of: its dimension type and its generator. */
public final class LevelStem {
    private final Holder<DimensionType> type;
    private final ChunkGenerator generator;

    public LevelStem(Holder<DimensionType> type, ChunkGenerator generator) {
        this.type = type;
        this.generator = generator;
    }

    public Holder<DimensionType> typeHolder() { return type; }

    public ChunkGenerator generator() { return generator; }
}
