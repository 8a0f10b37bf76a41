// Stand-in for Minecraft's net.minecraft.world.level.biome.Climate (RSMC host stand-in).
package net.minecraft.world.level.biome;

import net.minecraft.core.BlockPos;

/** Climate sampling of a generator. */
public final class Climate {
    private Climate() {}

    /** The stand-in world has one climate everywhere, so the spawn search ends at its start, the origin. */
    public static class Sampler {
        public BlockPos findSpawnPosition() { return new BlockPos(0, 0, 0); }
    }
}
