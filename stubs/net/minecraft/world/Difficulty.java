// Stand-in for Minecraft's net.minecraft.world.Difficulty (RSMC host stand-in).
package net.minecraft.world;

public enum Difficulty {
    PEACEFUL, EASY, NORMAL, HARD;

    public int getId() { return ordinal(); }
    public String getKey() { return name().toLowerCase(); }
    public static Difficulty byId(int id) { return values()[Math.floorMod(id, values().length)]; }
}
