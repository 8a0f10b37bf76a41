// Stand-in for Minecraft's net.minecraft.world.level.chunk.LevelChunk (RSMC host stand-in).
package net.minecraft.world.level.chunk;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

/** A 16x16 column of a level: a view on the level's blocks there. */
public class LevelChunk {
    private final Level level;
    private final ChunkPos pos;

    public LevelChunk(Level level, ChunkPos pos) {
        this.level = level;
        this.pos = pos;
    }

    public ChunkPos getPos() { return pos; }

    public Level getLevel() { return level; }

    public BlockState getBlockState(BlockPos p) { return level.getBlockState(p); }

    public BlockEntity getBlockEntity(BlockPos p) { return level.getBlockEntity(p); }

    @Override
    public String toString() { return "LevelChunk" + pos; }
}
