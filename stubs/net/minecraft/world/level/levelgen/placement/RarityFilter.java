// Stand-in for Minecraft's net.minecraft.world.level.levelgen.placement.RarityFilter (RSMC host stand-in).
package net.minecraft.world.level.levelgen.placement;

import java.util.Random;
import java.util.stream.Stream;
import net.minecraft.core.BlockPos;

/** Keeps the position with chance 1 / chance. */
public class RarityFilter extends PlacementModifier {
    private final int chance;

    private RarityFilter(int chance) {
        this.chance = chance;
    }

    public static RarityFilter onAverageOnceEvery(int chance) { return new RarityFilter(chance); }
    public static RarityFilter m_191900_(int chance) { return onAverageOnceEvery(chance); }

    public int getChance() { return chance; }

    @Override
    public Stream<BlockPos> getPositions(PlacementContext context, Random random, BlockPos pos) {
        return random.nextFloat() < 1.0f / chance ? Stream.of(pos) : Stream.empty();
    }
}
