// Stand-in for Minecraft's net.minecraft.world.level.levelgen.VerticalAnchor (RSMC host stand-in).
package net.minecraft.world.level.levelgen;

/** A y level given absolutely or relative to the bottom / top of the world. */
public class VerticalAnchor {
    private enum Kind { ABSOLUTE, ABOVE_BOTTOM, BELOW_TOP }

    private final Kind kind;
    private final int value;

    private VerticalAnchor(Kind kind, int value) {
        this.kind = kind;
        this.value = value;
    }

    public static VerticalAnchor absolute(int y) { return new VerticalAnchor(Kind.ABSOLUTE, y); }
    public static VerticalAnchor m_158922_(int y) { return absolute(y); }
    public static VerticalAnchor aboveBottom(int n) { return new VerticalAnchor(Kind.ABOVE_BOTTOM, n); }
    public static VerticalAnchor belowTop(int n) { return new VerticalAnchor(Kind.BELOW_TOP, n); }
    public static VerticalAnchor bottom() { return aboveBottom(0); }
    public static VerticalAnchor m_158921_() { return bottom(); }
    public static VerticalAnchor top() { return belowTop(0); }

    /** The y in a world from minY up to (not including) maxY. */
    public int resolveY(int minY, int maxY) {
        switch (kind) {
            case ABOVE_BOTTOM: return minY + value;
            case BELOW_TOP: return maxY - 1 - value;
            default: return value;
        }
    }

    @Override
    public String toString() { return kind + " " + value; }
}
