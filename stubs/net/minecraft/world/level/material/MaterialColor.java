// Stand-in for Minecraft's net.minecraft.world.level.material.MaterialColor (RSMC host stand-in).
package net.minecraft.world.level.material;

/** A map colour: an id and an RGB value. */
public class MaterialColor {
    public static final MaterialColor NONE = new MaterialColor(0, 0);
    public static final MaterialColor f_76411_ = new MaterialColor(1, 0);

    public final int id;
    public final int col;

    public MaterialColor(int id, int col) {
        this.id = id;
        this.col = col;
    }
}
