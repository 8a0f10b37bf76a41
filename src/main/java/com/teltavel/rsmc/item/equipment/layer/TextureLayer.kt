package com.teltavel.rsmc.item.equipment.layer

import net.minecraft.resources.ResourceLocation
import net.minecraft.world.item.ItemStack

/** One texture of a worn item, drawn in a colour; a null texture or colour leaves the layer out for that stack. */
interface TextureLayer {
    val enableAlpha: Boolean get() = false

    fun getTexture(stack: ItemStack): ResourceLocation?

    fun getColor(stack: ItemStack): Int?
}
