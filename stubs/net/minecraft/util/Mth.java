// Stand-in for Minecraft's net.minecraft.util.Mth (RSMC host stand-in).
package net.minecraft.util;

/** Small math helpers. */
public final class Mth {
    private Mth() {}

    public static int floor(float v) { return (int) Math.floor(v); }
    public static int floor(double v) { return (int) Math.floor(v); }
    public static int m_14143_(float v) { return floor(v); }
    public static int ceil(float v) { return (int) Math.ceil(v); }
    public static int ceil(double v) { return (int) Math.ceil(v); }
    public static int m_14167_(float v) { return ceil(v); }

    public static int clamp(int v, int min, int max) { return v < min ? min : Math.min(v, max); }
    public static float clamp(float v, float min, float max) { return v < min ? min : Math.min(v, max); }
    public static double clamp(double v, double min, double max) { return v < min ? min : Math.min(v, max); }

    public static float lerp(float t, float a, float b) { return a + t * (b - a); }
    public static double lerp(double t, double a, double b) { return a + t * (b - a); }
}
