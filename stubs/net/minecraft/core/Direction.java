// Stand-in for Minecraft's net.minecraft.core.Direction (RSMC host stand-in).
package net.minecraft.core;

import java.util.Locale;
import java.util.function.Predicate;

/** The six block faces with their unit steps. */
public enum Direction {
    DOWN(0, -1, 0, -1),
    UP(0, 1, 0, -1),
    NORTH(0, 0, -1, 2),
    SOUTH(0, 0, 1, 0),
    WEST(-1, 0, 0, 1),
    EAST(1, 0, 0, 3);

    private final Vec3i normal;
    private final int data2d;

    Direction(int x, int y, int z, int data2d) {
        this.normal = new Vec3i(x, y, z);
        this.data2d = data2d;
    }

    public int getStepX() { return normal.getX(); }
    public int getStepY() { return normal.getY(); }
    public int getStepZ() { return normal.getZ(); }
    public Vec3i getNormal() { return normal; }

    public Axis getAxis() {
        return normal.getX() != 0 ? Axis.X : normal.getY() != 0 ? Axis.Y : Axis.Z;
    }
    public Axis m_122434_() { return getAxis(); }

    public Direction getOpposite() {
        switch (this) {
            case DOWN: return UP;
            case UP: return DOWN;
            case NORTH: return SOUTH;
            case SOUTH: return NORTH;
            case WEST: return EAST;
            default: return WEST;
        }
    }
    public Direction m_122424_() { return getOpposite(); }

    /** Clockwise seen from above: north, east, south, west. */
    public Direction getClockWise() {
        switch (this) {
            case NORTH: return EAST;
            case EAST: return SOUTH;
            case SOUTH: return WEST;
            case WEST: return NORTH;
            default: throw new IllegalStateException("Unable to get clockwise direction of " + this);
        }
    }
    public Direction getCounterClockWise() { return getClockWise().getOpposite(); }

    /** Horizontal index: south 0, west 1, north 2, east 3; -1 for up / down. */
    public int get2DDataValue() { return data2d; }
    public int m_122416_() { return get2DDataValue(); }

    public float toYRot() { return (data2d & 3) * 90f; }

    public static Direction from2DDataValue(int value) {
        // Negative values wrap here: -1 gives floorMod 3, so EAST, where Minecraft takes the
        // absolute remainder, 1, and gives WEST.
        int v = Math.floorMod(value, 4);
        for (Direction d : values()) if (d.data2d == v) return d;
        return SOUTH;
    }

    public String getName() { return name().toLowerCase(Locale.ROOT); }
    public String m_122433_() { return getName(); }
    public String getSerializedName() { return getName(); }

    public static Direction byName(String name) {
        // Exact lower-case match, so "NORTH" gives null, where Minecraft lower-cases the name
        // first.
        for (Direction d : values()) if (d.getName().equals(name)) return d;
        return null;
    }

    @Override
    public String toString() { return getName(); }

    public enum Axis implements Predicate<Direction> {
        X, Y, Z;

        public boolean isHorizontal() { return this != Y; }
        public boolean m_122479_() { return isHorizontal(); }
        public boolean isVertical() { return this == Y; }

        public int choose(int x, int y, int z) { return this == X ? x : this == Y ? y : z; }
        public double choose(double x, double y, double z) { return this == X ? x : this == Y ? y : z; }

        public String getName() { return name().toLowerCase(Locale.ROOT); }
        public String getSerializedName() { return getName(); }

        @Override
        public boolean test(Direction d) { return d != null && d.getAxis() == this; }

        @Override
        public String toString() { return getName(); }
    }
}
