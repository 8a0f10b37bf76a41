// Stand-in for Minecraft's net.minecraft.world.level.levelgen.placement.InSquarePlacement (RSMC host stand-in).
package net.minecraft.world.level.levelgen.placement;

import java.util.Random;
import java.util.stream.Stream;
import net.minecraft.core.BlockPos;

/** Moves the position to a random column of its 16x16 square. */
public class InSquarePlacement extends PlacementModifier {
    private static final InSquarePlacement INSTANCE = new InSquarePlacement();

    public static InSquarePlacement spread() { return INSTANCE; }
    public static InSquarePlacement m_191715_() { return spread(); }

    @Override
    public Stream<BlockPos> getPositions(PlacementContext context, Random random, BlockPos pos) {
        return Stream.of(pos.offset(random.nextInt(16), 0, random.nextInt(16)));
    }
}
