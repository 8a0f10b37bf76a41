// Stand-in for Minecraft's net.minecraft.world.phys.Vec2 (RSMC host stand-in).
package net.minecraft.world.phys;

/** An immutable float pair (used as x/y rotation). */
public class Vec2 {
    public static final Vec2 ZERO = new Vec2(0f, 0f);
    public final float x;
    public final float y;

    public Vec2(float x, float y) {
        this.x = x;
        this.y = y;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Vec2 v && Float.compare(v.x, x) == 0 && Float.compare(v.y, y) == 0;
    }

    @Override
    public int hashCode() { return 31 * Float.hashCode(x) + Float.hashCode(y); }

    @Override
    public String toString() { return "(" + x + ", " + y + ")"; }
}
