// Stand-in for Minecraft's net.minecraft.world.level.levelgen.structure.BoundingBox (RSMC host stand-in).
package net.minecraft.world.level.levelgen.structure;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Vec3i;

/** An integer box of blocks, corners inclusive. */
public class BoundingBox {
    private final int minX;
    private final int minY;
    private final int minZ;
    private final int maxX;
    private final int maxY;
    private final int maxZ;

    public BoundingBox(int minX, int minY, int minZ, int maxX, int maxY, int maxZ) {
        // Inverted corners are swapped silently here; Minecraft's BoundingBox logs an error before
        // swapping them.
        this.minX = Math.min(minX, maxX);
        this.minY = Math.min(minY, maxY);
        this.minZ = Math.min(minZ, maxZ);
        this.maxX = Math.max(minX, maxX);
        this.maxY = Math.max(minY, maxY);
        this.maxZ = Math.max(minZ, maxZ);
    }

    /** The box of the one block. */
    public BoundingBox(BlockPos pos) {
        this(pos.getX(), pos.getY(), pos.getZ(), pos.getX(), pos.getY(), pos.getZ());
    }

    public BoundingBox inflatedBy(int n) {
        return new BoundingBox(minX - n, minY - n, minZ - n, maxX + n, maxY + n, maxZ + n);
    }
    public BoundingBox m_191961_(int n) { return inflatedBy(n); }

    public boolean isInside(Vec3i v) {
        return v.getX() >= minX && v.getX() <= maxX && v.getY() >= minY && v.getY() <= maxY && v.getZ() >= minZ && v.getZ() <= maxZ;
    }

    public int minX() { return minX; }
    public int m_162395_() { return minX(); }
    public int minY() { return minY; }
    public int minZ() { return minZ; }
    public int m_162398_() { return minZ(); }
    public int maxX() { return maxX; }
    public int m_162399_() { return maxX(); }
    public int maxY() { return maxY; }
    public int maxZ() { return maxZ; }
    public int m_162401_() { return maxZ(); }

    @Override
    public String toString() {
        return "BoundingBox[" + minX + ", " + minY + ", " + minZ + " -> " + maxX + ", " + maxY + ", " + maxZ + "]";
    }
}
