// Stand-in for Minecraft's net.minecraft.data.worldgen.placement.PlacementUtils (RSMC host stand-in).
package net.minecraft.data.worldgen.placement;

import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.placement.HeightmapPlacement;
import net.minecraft.world.level.levelgen.placement.PlacementModifier;

/** Common placement modifiers. */
public final class PlacementUtils {
    /** Onto the surface (the motion-blocking heightmap). */
    public static final PlacementModifier HEIGHTMAP = HeightmapPlacement.onHeightmap(Heightmap.Types.MOTION_BLOCKING);
    public static final PlacementModifier f_195353_ = HEIGHTMAP;

    private PlacementUtils() {}
}
