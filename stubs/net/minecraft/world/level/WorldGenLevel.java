// Stand-in for Minecraft's net.minecraft.world.level.WorldGenLevel (RSMC host stand-in).
package net.minecraft.world.level;

/** The level as world generation (features) sees it. */
public interface WorldGenLevel extends ServerLevelAccessor {
    long getSeed();
}
