// Stand-in for Minecraft's net.minecraft.world.level.chunk.ChunkGenerator (RSMC host stand-in).
package net.minecraft.world.level.chunk;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import net.minecraft.world.level.biome.Climate;
import net.minecraft.world.level.levelgen.flat.FlatLayerInfo;

/** A level's generator: the flat layers it lays from the bottom up (none: an empty world). */
public class ChunkGenerator {
    private final List<FlatLayerInfo> layers;
    private final Climate.Sampler sampler = new Climate.Sampler();

    public ChunkGenerator(List<FlatLayerInfo> layers) {
        this.layers = Collections.unmodifiableList(new ArrayList<>(layers));
    }

    public List<FlatLayerInfo> getLayers() { return layers; }

    public Climate.Sampler climateSampler() { return sampler; }
}
