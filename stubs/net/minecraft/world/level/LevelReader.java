// Stand-in for Minecraft's net.minecraft.world.level.LevelReader (RSMC host stand-in).
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.levelgen.Heightmap;

/** Read access to a level: blocks, biomes, heights, build limits. */
public interface LevelReader extends BlockGetter {
    boolean isClientSide();

    default boolean m_5776_() { return isClientSide(); }

    Holder<Biome> getBiome(BlockPos pos);

    /** The y just above the highest block of the column that counts for the heightmap type. */
    int getHeight(Heightmap.Types type, int x, int z);

    default BlockPos getHeightmapPos(Heightmap.Types type, BlockPos pos) {
        return new BlockPos(pos.getX(), getHeight(type, pos.getX(), pos.getZ()), pos.getZ());
    }

    int getMinBuildHeight();

    /** One above the highest y a block can be at. */
    int getMaxBuildHeight();

    default boolean isOutsideBuildHeight(BlockPos pos) {
        return pos.getY() < getMinBuildHeight() || pos.getY() >= getMaxBuildHeight();
    }

    default boolean isEmptyBlock(BlockPos pos) { return getBlockState(pos).isAir(); }
}
