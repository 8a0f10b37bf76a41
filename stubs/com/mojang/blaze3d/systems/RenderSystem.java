// Stand-in for Mojang's com.mojang.blaze3d.systems.RenderSystem (RSMC host stand-in): keeps the render state, draws nothing.
package com.mojang.blaze3d.systems;

import com.mojang.blaze3d.vertex.PoseStack;
import java.util.function.Supplier;
import net.minecraft.client.renderer.ShaderInstance;
import net.minecraft.resources.ResourceLocation;

/**
 * Unlike the real class, records state in static fields and makes no GL calls.
 */
public class RenderSystem {
    private static final float[] shaderColor = {1f, 1f, 1f, 1f};
    private static final ResourceLocation[] shaderTextures = new ResourceLocation[12];
    private static ShaderInstance shader;
    private static boolean depthTest = true;
    private static boolean texture = true;
    private static boolean blend;
    private static final PoseStack modelViewStack = new PoseStack();

    /** The pose that everything drawn is moved by (a container screen's labels and their items by the screen's corner). */
    public static PoseStack getModelViewStack() {
        return modelViewStack;
    }

    public static void setShader(Supplier<ShaderInstance> supplier) {
        shader = supplier.get();
    }

    public static void m_157427_(Supplier<ShaderInstance> supplier) {
        setShader(supplier);
    }

    public static ShaderInstance getShader() {
        return shader;
    }

    public static void setShaderColor(float r, float g, float b, float a) {
        shaderColor[0] = r;
        shaderColor[1] = g;
        shaderColor[2] = b;
        shaderColor[3] = a;
    }

    public static void m_157429_(float r, float g, float b, float a) {
        setShaderColor(r, g, b, a);
    }

    public static float[] getShaderColor() {
        return shaderColor.clone();
    }

    public static void setShaderTexture(int unit, ResourceLocation texture) {
        shaderTextures[unit] = texture;
    }

    public static void m_157456_(int unit, ResourceLocation texture) {
        setShaderTexture(unit, texture);
    }

    /**
     * Returns the stored name, where the real method returns an int texture id.
     */
    public static ResourceLocation getShaderTexture(int unit) {
        return shaderTextures[unit];
    }

    // depth test off / on
    public static void m_69465_() {
        depthTest = false;
    }

    public static void m_69482_() {
        depthTest = true;
    }

    // texture off / on
    public static void m_69472_() {
        texture = false;
    }

    public static void m_69493_() {
        texture = true;
    }

    // blend off / on, default blend function
    public static void m_69461_() {
        blend = false;
    }

    public static void m_69478_() {
        blend = true;
    }

    /**
     * Empty here, while the real call sets the default blend function.
     */
    public static void m_69453_() {
    }

    public static boolean isDepthTest() {
        return depthTest;
    }

    public static boolean isTexture() {
        return texture;
    }

    public static boolean isBlend() {
        return blend;
    }
}
