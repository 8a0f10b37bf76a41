// Stand-in for Minecraft's net.minecraft.world.level.levelgen.placement.CountPlacement (RSMC host stand-in).
package net.minecraft.world.level.levelgen.placement;

import java.util.Collections;
import java.util.Random;
import java.util.stream.Stream;
import net.minecraft.core.BlockPos;

/** Repeats the position count times (later modifiers spread the copies). */
public class CountPlacement extends PlacementModifier {
    private final int count;

    private CountPlacement(int count) {
        this.count = count;
    }

    public static CountPlacement of(int count) { return new CountPlacement(count); }
    public static CountPlacement m_191628_(int count) { return of(count); }

    public int getCount() { return count; }

    @Override
    public Stream<BlockPos> getPositions(PlacementContext context, Random random, BlockPos pos) {
        return Collections.nCopies(Math.max(count, 0), pos).stream();
    }
}
