// Stand-in for Forge's net.minecraftforge.common.util.BlockSnapshot (RSMC host stand-in).
package net.minecraftforge.common.util;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.state.BlockState;

/** The block at a position as it was when the snapshot was taken (before a placement replaced it). */
public class BlockSnapshot {
    private final LevelAccessor level;
    private final BlockPos pos;
    private final BlockState replacedBlock;

    public BlockSnapshot(LevelAccessor level, BlockPos pos, BlockState state) {
        this.level = level;
        this.pos = pos;
        this.replacedBlock = state;
    }

    public static BlockSnapshot create(LevelAccessor level, BlockPos pos) {
        return new BlockSnapshot(level, pos, level.m_8055_(pos));
    }

    public LevelAccessor getLevel() {
        return level;
    }

    public BlockPos getPos() {
        return pos;
    }

    public BlockState getReplacedBlock() {
        return replacedBlock;
    }

    /** The block at the position now. */
    public BlockState getCurrentBlock() {
        return level.m_8055_(pos);
    }
}
