/*
 * Client rendering settings for the barrows dimension: no clouds level, no ground, no vanilla sky,
 * forced bright lightmap, custom fog tint, and custom cloud and starry sky renderers.
 */
package com.teltavel.rsmc.world.barrows

import com.teltavel.rsmc.world.runecrafting.SimpleSkyRenderer

import net.minecraft.client.renderer.DimensionSpecialEffects
import net.minecraft.world.phys.Vec3
import net.minecraftforge.client.ICloudRenderHandler
import net.minecraftforge.client.ISkyRenderHandler

object BarrowsDimensionEffects : DimensionSpecialEffects(Float.NaN, false, DimensionSpecialEffects.SkyType.NONE, true, false) {
    /**
     * At brightness 0 the colour is scaled by 0.06, 0.06 and 0.09, which keeps a faint blue tint.
     * At brightness 1 all three factors reach 1.0.
     */
    override fun getBrightnessDependentFogColor(color: Vec3, brightness: Float): Vec3 {
        return color.multiply(
            (brightness * 0.94f + 0.06f).toDouble(),
            (brightness * 0.94f + 0.06f).toDouble(),
            (brightness * 0.91f + 0.09f).toDouble()
        )
    }

    /**
     * Fog never thickens at any column.
     */
    override fun isFoggyAt(x: Int, z: Int): Boolean {
        return false
    }

    override fun getCloudRenderHandler(): ICloudRenderHandler? {
        return BarrowsCloudRenderer
    }

    override fun getSkyRenderHandler(): ISkyRenderHandler? {
        return SimpleSkyRenderer.stars
    }
}
