// Stand-in for Minecraft's net.minecraft.world.level.dimension.DimensionType (RSMC host stand-in).
package net.minecraft.world.level.dimension;

/** The kind of a dimension: its build limits and whether it has a sky / ceiling. */
public class DimensionType {
    private final int minY;
    private final int height;
    private final boolean hasSkyLight;
    private final boolean hasCeiling;

    public DimensionType(int minY, int height, boolean hasSkyLight, boolean hasCeiling) {
        this.minY = minY;
        this.height = height;
        this.hasSkyLight = hasSkyLight;
        this.hasCeiling = hasCeiling;
    }

    public int minY() { return minY; }
    public int height() { return height; }
    public boolean hasSkyLight() { return hasSkyLight; }
    public boolean hasCeiling() { return hasCeiling; }
}
