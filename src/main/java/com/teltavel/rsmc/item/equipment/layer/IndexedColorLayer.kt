package com.teltavel.rsmc.item.equipment.layer

import com.teltavel.rsmc.library.Tints
import net.minecraft.resources.ResourceLocation
import net.minecraft.world.item.ItemStack

/** A texture drawn in the item's tint colour of layer [index] (white when the item has no tint). */
class IndexedColorLayer(private val texture: ResourceLocation, private val index: Int) : TextureLayer {
    override fun getTexture(stack: ItemStack) = texture

    override fun getColor(stack: ItemStack) = Tints.items[stack.m_41720_()]?.getColor(stack, index) ?: 0xFFFFFF
}
