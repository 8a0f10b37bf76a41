/*
 * Client-side render settings for the abyss level: fixed values go to the superclass constructor,
 * and fog colour, fog and sky are overridden.
 */
package com.teltavel.rsmc.world.abyss

import com.teltavel.rsmc.world.runecrafting.SimpleSkyRenderer
import net.minecraft.client.renderer.DimensionSpecialEffects
import net.minecraft.world.phys.Vec3
import net.minecraftforge.client.ISkyRenderHandler

/** The abyss: no clouds, a starless dark sky and a thick fog tinted red. */
object AbyssDimensionEffects : DimensionSpecialEffects(Float.NaN, false, SkyType.NONE, false, true) {
    /**
     * Brightness 1 keeps 0.8 of the red and 0.1 of the green and blue; brightness 0 keeps only 0.3
     * of the red.
     */
    override fun getBrightnessDependentFogColor(fogColor: Vec3, brightness: Float): Vec3 =
        fogColor.multiply((brightness * 0.5f + 0.3f).toDouble(), (brightness * 0.1f).toDouble(), (brightness * 0.1f).toDouble())

    override fun isFoggyAt(x: Int, z: Int) = true

    override fun getSkyRenderHandler(): ISkyRenderHandler = SimpleSkyRenderer.noStars
}
