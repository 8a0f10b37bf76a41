// Stand-in for Minecraft's net.minecraft.client.model.geom.builders.CubeDeformation (RSMC host stand-in).
package net.minecraft.client.model.geom.builders;

/** How much the cubes of a mesh grow on each side. */
public class CubeDeformation {
    public static final CubeDeformation NONE = new CubeDeformation(0f);

    public final float grow;

    public CubeDeformation(float grow) {
        this.grow = grow;
    }
}
