/*
 * Supplies client rendering effects for runecrafting dimensions. These are a NaN cloud height, no
 * ground, SkyType.NONE, never foggy, a fixed cloud renderer and a starry or starless sky renderer.
 */
package com.teltavel.rsmc.world.runecrafting

import net.minecraft.client.renderer.DimensionSpecialEffects
import net.minecraft.world.phys.Vec3
import net.minecraftforge.client.ICloudRenderHandler
import net.minecraftforge.client.ISkyRenderHandler

class RunecraftingDimensionEffects(hasStars: Boolean) : DimensionSpecialEffects(
    Float.NaN,
    false,
    SkyType.NONE,
    false,
    false
) {
    /**
     * The renderer is chosen once per instance. The lambda reads the SimpleSkyRenderer property on
     * each call.
     */
    private val skyRenderer = if (hasStars) { -> SimpleSkyRenderer.stars } else { -> SimpleSkyRenderer.noStars }

    /**
     * Scales each channel linearly. At partial 0 the colour is multiplied by 0.06, 0.06 and 0.09,
     * and at partial 1 it is unchanged.
     */
    override fun getBrightnessDependentFogColor(brightness: Vec3, partial: Float): Vec3 = brightness.multiply(
        (partial * 0.94f + 0.06f).toDouble(),
        (partial * 0.94f + 0.06f).toDouble(),
        (partial * 0.91f + 0.09f).toDouble()
    )

    override fun isFoggyAt(x: Int, z: Int): Boolean = false
    override fun getCloudRenderHandler(): ICloudRenderHandler = RunecraftingCloudRenderer
    override fun getSkyRenderHandler(): ISkyRenderHandler = skyRenderer()
}
