// Stand-in for Minecraft's net.minecraft.world.level.levelgen.placement.HeightRangePlacement (RSMC host stand-in).
package net.minecraft.world.level.levelgen.placement;

import java.util.Random;
import java.util.stream.Stream;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.levelgen.VerticalAnchor;

/** Sets the y to a random height between two anchors. */
public class HeightRangePlacement extends PlacementModifier {
    private final VerticalAnchor min;
    private final VerticalAnchor max;
    private final boolean triangle;

    private HeightRangePlacement(VerticalAnchor min, VerticalAnchor max, boolean triangle) {
        this.min = min;
        this.max = max;
        this.triangle = triangle;
    }

    public static HeightRangePlacement uniform(VerticalAnchor min, VerticalAnchor max) { return new HeightRangePlacement(min, max, false); }

    /** Heights near the middle of the range are the most likely. */
    public static HeightRangePlacement triangle(VerticalAnchor min, VerticalAnchor max) { return new HeightRangePlacement(min, max, true); }
    public static HeightRangePlacement m_191692_(VerticalAnchor min, VerticalAnchor max) { return triangle(min, max); }

    @Override
    public Stream<BlockPos> getPositions(PlacementContext context, Random random, BlockPos pos) {
        int lo = min.resolveY(context.getMinBuildHeight(), context.getMaxBuildHeight());
        int hi = max.resolveY(context.getMinBuildHeight(), context.getMaxBuildHeight());
        // An inverted range gives no position here; Minecraft's height providers log a warning and
        // use the lower anchor's y.
        if (hi < lo) return Stream.empty();
        int span = hi - lo;
        int y;
        if (triangle) {
            int half = span / 2;
            y = lo + random.nextInt(span - half + 1) + random.nextInt(half + 1);
        } else {
            y = lo + random.nextInt(span + 1);
        }
        return Stream.of(new BlockPos(pos.getX(), y, pos.getZ()));
    }
}
