// Stand-in for Minecraft's net.minecraft.world.level.levelgen.placement.BlockPredicateFilter (RSMC host stand-in).
package net.minecraft.world.level.levelgen.placement;

import java.util.Random;
import java.util.stream.Stream;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.levelgen.blockpredicates.BlockPredicate;

/** Keeps positions that pass the block predicate. */
public class BlockPredicateFilter extends PlacementModifier {
    private final BlockPredicate predicate;

    private BlockPredicateFilter(BlockPredicate predicate) {
        this.predicate = predicate;
    }

    public static BlockPredicateFilter forPredicate(BlockPredicate predicate) { return new BlockPredicateFilter(predicate); }
    public static BlockPredicateFilter m_191576_(BlockPredicate predicate) { return forPredicate(predicate); }

    @Override
    public Stream<BlockPos> getPositions(PlacementContext context, Random random, BlockPos pos) {
        return predicate.test(context.getLevel(), pos) ? Stream.of(pos) : Stream.empty();
    }
}
