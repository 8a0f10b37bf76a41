// Stand-in for Minecraft's net.minecraft.client.renderer.RenderType (RSMC host stand-in): named render types.
package net.minecraft.client.renderer;

import java.util.Objects;
import net.minecraft.resources.ResourceLocation;

public class RenderType {
    private static final RenderType SOLID = new RenderType("solid", null);
    private static final RenderType CUTOUT = new RenderType("cutout", null);
    private static final RenderType CUTOUT_MIPPED = new RenderType("cutout_mipped", null);
    private static final RenderType TRANSLUCENT = new RenderType("translucent", null);

    private final String name;
    private final ResourceLocation texture;

    /**
     * Holds only a name and texture, without the shader and render state Minecraft sets up for
     * drawing.
     */
    protected RenderType(String name, ResourceLocation texture) {
        this.name = name;
        this.texture = texture;
    }

    public static RenderType solid() {
        return SOLID;
    }

    public static RenderType cutout() {
        return CUTOUT;
    }

    public static RenderType m_110457_() {
        return cutout();
    }

    public static RenderType cutoutMipped() {
        return CUTOUT_MIPPED;
    }

    public static RenderType m_110463_() {
        return cutoutMipped();
    }

    public static RenderType translucent() {
        return TRANSLUCENT;
    }

    public static RenderType m_110466_() {
        return translucent();
    }

    /**
     * Gives a new instance on each call, equal by name and texture to the others; Minecraft
     * memoizes one per texture.
     */
    public static RenderType entityTranslucent(ResourceLocation texture) {
        return new RenderType("entity_translucent", texture);
    }

    public static RenderType m_110470_(ResourceLocation texture) {
        return entityTranslucent(texture);
    }

    public static RenderType entityCutoutNoCull(ResourceLocation texture) {
        return new RenderType("entity_cutout_no_cull", texture);
    }

    public String getName() {
        return name;
    }

    public ResourceLocation getTexture() {
        return texture;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof RenderType other && name.equals(other.name) && Objects.equals(texture, other.texture);
    }

    @Override
    public int hashCode() {
        return Objects.hash(name, texture);
    }

    @Override
    public String toString() {
        return texture == null ? name : name + "[" + texture + "]";
    }
}
