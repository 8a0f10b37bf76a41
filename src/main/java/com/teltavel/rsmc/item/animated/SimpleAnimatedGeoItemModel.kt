package com.teltavel.rsmc.item.animated

import net.minecraft.resources.ResourceLocation
import software.bernie.geckolib3.model.AnimatedGeoModel

/** A GeckoLib model whose geometry, texture and animations are the same three files for every instance. */
class SimpleAnimatedGeoItemModel<T>(
    private val model: ResourceLocation,
    private val texture: ResourceLocation,
    private val animation: ResourceLocation,
) : AnimatedGeoModel<T>() {
    override fun getModelLocation(`object`: T) = model

    override fun getTextureLocation(`object`: T) = texture

    override fun getAnimationFileLocation(animatable: T) = animation
}
