// Stand-in for Minecraft's net.minecraft.client.renderer.DimensionSpecialEffects (RSMC host stand-in).
package net.minecraft.client.renderer;

import it.unimi.dsi.fastutil.objects.Object2ObjectArrayMap;
import it.unimi.dsi.fastutil.objects.Object2ObjectMap;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.client.ICloudRenderHandler;
import net.minecraftforge.client.ISkyRenderHandler;

public abstract class DimensionSpecialEffects {
    public enum SkyType { NONE, NORMAL, END }

    /** The effects by dimension type effects location (EFFECTS); the mod's client setup adds its own. */
    public static final Object2ObjectMap<ResourceLocation, DimensionSpecialEffects> f_108857_ = new Object2ObjectArrayMap<>();

    private final float cloudLevel;
    private final boolean hasGround;
    private final SkyType skyType;
    private final boolean forceBrightLightmap;
    private final boolean constantAmbientLight;
    private ICloudRenderHandler cloudRenderHandler;
    private ISkyRenderHandler skyRenderHandler;

    public DimensionSpecialEffects(float cloudLevel, boolean hasGround, SkyType skyType, boolean forceBrightLightmap, boolean constantAmbientLight) {
        this.cloudLevel = cloudLevel;
        this.hasGround = hasGround;
        this.skyType = skyType;
        this.forceBrightLightmap = forceBrightLightmap;
        this.constantAmbientLight = constantAmbientLight;
    }

    public static DimensionSpecialEffects forLocation(ResourceLocation effectsLocation) {
        // An unknown location gives null here and the map starts empty; Minecraft's map holds
        // overworld, nether and end effects and falls back to the overworld's.
        return f_108857_.get(effectsLocation);
    }

    public abstract Vec3 getBrightnessDependentFogColor(Vec3 fogColor, float brightness);

    public abstract boolean isFoggyAt(int x, int z);

    public float getCloudHeight() {
        return cloudLevel;
    }

    public boolean hasGround() {
        return hasGround;
    }

    public SkyType skyType() {
        return skyType;
    }

    public boolean forceBrightLightmap() {
        return forceBrightLightmap;
    }

    public boolean constantAmbientLight() {
        return constantAmbientLight;
    }

    public ICloudRenderHandler getCloudRenderHandler() {
        return cloudRenderHandler;
    }

    public void setCloudRenderHandler(ICloudRenderHandler handler) {
        cloudRenderHandler = handler;
    }

    public ISkyRenderHandler getSkyRenderHandler() {
        return skyRenderHandler;
    }

    public void setSkyRenderHandler(ISkyRenderHandler handler) {
        skyRenderHandler = handler;
    }
}
