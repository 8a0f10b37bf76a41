// Stand-in for Minecraft's net.minecraft.world.level.levelgen.Heightmap (RSMC host stand-in).
package net.minecraft.world.level.levelgen;

import java.util.function.Predicate;
import net.minecraft.world.level.block.state.BlockState;

/** Column heights: the highest block that counts for a type. */
public class Heightmap {
    public enum Types {
        WORLD_SURFACE_WG(s -> !s.isAir()),
        WORLD_SURFACE(s -> !s.isAir()),
        OCEAN_FLOOR_WG(s -> !s.isAir() && !s.getMaterial().isLiquid()),
        OCEAN_FLOOR(s -> !s.isAir() && !s.getMaterial().isLiquid()),
        MOTION_BLOCKING(s -> s.getMaterial().isSolid() || s.getMaterial().isLiquid()),
        MOTION_BLOCKING_NO_LEAVES(s -> s.getMaterial().isSolid() || s.getMaterial().isLiquid());

        private final Predicate<BlockState> opaque;

        Types(Predicate<BlockState> opaque) {
            this.opaque = opaque;
        }

        /** Whether a block of this state is the top of the column for this type. */
        public Predicate<BlockState> isOpaque() { return opaque; }
    }
}
