/*
 * Registers the client renderers of the mod's mobs on the mod event bus. Barrows wights get their
 * own renderer, and each mob in EntityLibrary.entityRegisters gets a GeckoLib renderer built from
 * its MobRegisterData. That data names the geometry, texture and animation files the model reads,
 * and it also supplies the render type the renderer draws with.
 */
package com.teltavel.rsmc.library.entity

import com.mojang.blaze3d.vertex.PoseStack
import com.mojang.blaze3d.vertex.VertexConsumer
import com.teltavel.rsmc.client.MobRegisterData
import com.teltavel.rsmc.entity.mob.barrows.RenderBarrowsWight
import com.teltavel.rsmc.util.rsmcRL
import net.minecraft.client.renderer.MultiBufferSource
import net.minecraft.client.renderer.RenderType
import net.minecraft.client.renderer.entity.EntityRendererProvider
import net.minecraft.resources.ResourceLocation
import net.minecraft.world.entity.Mob
import net.minecraftforge.client.event.EntityRenderersEvent
import net.minecraftforge.eventbus.api.SubscribeEvent
import software.bernie.geckolib3.core.IAnimatable
import software.bernie.geckolib3.model.AnimatedGeoModel
import software.bernie.geckolib3.renderers.geo.GeoEntityRenderer

/** Mod bus, client only: the renderers of the mod's mobs. */
object EntityClientEvents {

    /**
     * Entity types are read with get(), so this must run after the entity registry has been
     * filled.
     */
    @SubscribeEvent
    fun onRegisterRenderers(event: EntityRenderersEvent.RegisterRenderers) {
        EntityLibrary.barrows.forEach { wight ->
            event.registerEntityRenderer(wight.get(), EntityRendererProvider { RenderBarrowsWight(it) })
        }
        EntityLibrary.entityRegisters.forEach { registerMob(event, it) }
    }

    private fun <T> registerMob(event: EntityRenderersEvent.RegisterRenderers, data: MobRegisterData<T>) where T : Mob, T : IAnimatable {
        // The provider runs each time the game builds renderers, and each run creates a fresh
        // MobRenderer that shares the same data.
        event.registerEntityRenderer(data.entityType.get(), EntityRendererProvider { MobRenderer(it, data) })
    }

    /** The GeckoLib model of a mob: geo/<model>.geo.json, textures/entity/<texture>.png, animations/<animation>.animation.json. */
    private class MobModel<T>(private val data: MobRegisterData<T>) : AnimatedGeoModel<T>() where T : Mob, T : IAnimatable {
        /**
         * These paths ignore the entity, so every entity of a type shares one model, texture and
         * animation; modelName "x" gives rsmc:geo/x.geo.json.
         */
        override fun getModelLocation(entity: T): ResourceLocation = rsmcRL("geo/${data.modelName}.geo.json")
        override fun getTextureLocation(entity: T): ResourceLocation = rsmcRL("textures/entity/${data.textureName}.png")
        override fun getAnimationFileLocation(animatable: T): ResourceLocation = rsmcRL("animations/${data.animationName}.animation.json")
    }

    private class MobRenderer<T>(context: EntityRendererProvider.Context, private val data: MobRegisterData<T>) :
        GeoEntityRenderer<T>(context, MobModel(data)) where T : Mob, T : IAnimatable {
        /**
         * Every argument but the texture is ignored, and the render type comes entirely from the
         * mob's data.
         */
        override fun getRenderType(
            animatable: T, partialTick: Float, poses: PoseStack, bufferSource: MultiBufferSource,
            buffer: VertexConsumer?, packedLight: Int, texture: ResourceLocation
        ): RenderType = data.renderType(texture)
    }
}
