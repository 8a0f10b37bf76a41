// Stand-in for Minecraft's net.minecraft.world.level.block.EntityBlock (RSMC host stand-in).
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

/** A block that has a block entity; the level asks it for the entity when the block is placed. */
public interface EntityBlock {
    /** The block entity for a newly placed block; implementors override this or {@link #m_142194_}. */
    default BlockEntity newBlockEntity(BlockPos pos, BlockState state) { return null; }

    default BlockEntity m_142194_(BlockPos pos, BlockState state) { return newBlockEntity(pos, state); }

    /** The ticker the level runs for this block's entity each tick, or null for none. */
    default <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level level, BlockState state, BlockEntityType<T> type) { return null; }
}
