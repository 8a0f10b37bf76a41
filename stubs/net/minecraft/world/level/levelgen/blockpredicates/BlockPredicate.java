// Stand-in for Minecraft's net.minecraft.world.level.levelgen.blockpredicates.BlockPredicate (RSMC host stand-in).
package net.minecraft.world.level.levelgen.blockpredicates;

import java.util.function.BiPredicate;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Vec3i;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.state.BlockState;

/** A test of a position in a generating level. */
@FunctionalInterface
public interface BlockPredicate extends BiPredicate<WorldGenLevel, BlockPos> {
    /** The state could stand at the position moved by offset. */
    static BlockPredicate wouldSurvive(BlockState state, Vec3i offset) {
        return (level, pos) -> state.canSurvive(level, pos.offset(offset));
    }

    static BlockPredicate m_190399_(BlockState state, Vec3i offset) { return wouldSurvive(state, offset); }

    static BlockPredicate alwaysTrue() { return (level, pos) -> true; }
}
