// Stand-in for Minecraft's net.minecraft.world.level.levelgen.placement.PlacementModifier (RSMC host stand-in).
package net.minecraft.world.level.levelgen.placement;

import java.util.Random;
import java.util.stream.Stream;
import net.minecraft.core.BlockPos;

/** One step of placing a feature: turns a position into the positions (none, one, many) to go on with. */
public abstract class PlacementModifier {
    public abstract Stream<BlockPos> getPositions(PlacementContext context, Random random, BlockPos pos);
}
