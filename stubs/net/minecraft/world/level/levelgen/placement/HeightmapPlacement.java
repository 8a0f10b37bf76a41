// Stand-in for Minecraft's net.minecraft.world.level.levelgen.placement.HeightmapPlacement (RSMC host stand-in).
package net.minecraft.world.level.levelgen.placement;

import java.util.Random;
import java.util.stream.Stream;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.levelgen.Heightmap;

/** Moves the position onto the surface of its column. */
public class HeightmapPlacement extends PlacementModifier {
    private final Heightmap.Types heightmap;

    private HeightmapPlacement(Heightmap.Types heightmap) {
        this.heightmap = heightmap;
    }

    public static HeightmapPlacement onHeightmap(Heightmap.Types heightmap) { return new HeightmapPlacement(heightmap); }

    @Override
    public Stream<BlockPos> getPositions(PlacementContext context, Random random, BlockPos pos) {
        int y = context.getHeight(heightmap, pos.getX(), pos.getZ());
        return y > context.getMinBuildHeight() ? Stream.of(new BlockPos(pos.getX(), y, pos.getZ())) : Stream.empty();
    }
}
