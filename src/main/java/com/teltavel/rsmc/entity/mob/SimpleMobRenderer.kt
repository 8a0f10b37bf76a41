/*
 * Renderer for humanoid mobs with a fixed look: the texture given at construction is returned for
 * every entity, whatever its state.
 */
package com.teltavel.rsmc.entity.mob

import net.minecraft.client.model.HumanoidModel
import net.minecraft.client.renderer.entity.EntityRendererProvider
import net.minecraft.client.renderer.entity.HumanoidMobRenderer
import net.minecraft.resources.ResourceLocation
import net.minecraft.world.entity.Mob

/** A humanoid mob drawn with one [texture]. */
open class SimpleMobRenderer<T : Mob, M : HumanoidModel<T>>(
    context: EntityRendererProvider.Context,
    model: M,
    shadowRadius: Float,
    private val texture: ResourceLocation
) : HumanoidMobRenderer<T, M>(context, model, shadowRadius) {

    /**
     * Same location for each entity, so a differently textured mob needs its own renderer
     * instance.
     */
    override fun getTextureLocation(entity: T): ResourceLocation = texture
}
