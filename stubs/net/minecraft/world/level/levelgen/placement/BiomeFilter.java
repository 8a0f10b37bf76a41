// Stand-in for Minecraft's net.minecraft.world.level.levelgen.placement.BiomeFilter (RSMC host stand-in).
package net.minecraft.world.level.levelgen.placement;

import java.util.Random;
import java.util.stream.Stream;
import net.minecraft.core.BlockPos;

/** Keeps positions whose biome generates the feature (a stand-in biome generates whatever is placed in it). */
public class BiomeFilter extends PlacementModifier {
    private static final BiomeFilter INSTANCE = new BiomeFilter();

    public static BiomeFilter biome() { return INSTANCE; }
    public static BiomeFilter m_191561_() { return biome(); }

    @Override
    public Stream<BlockPos> getPositions(PlacementContext context, Random random, BlockPos pos) {
        // Minecraft also checks the biome's feature list.
        return context.getLevel().getBiome(pos) != null ? Stream.of(pos) : Stream.empty();
    }
}
