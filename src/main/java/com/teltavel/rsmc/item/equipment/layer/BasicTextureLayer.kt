/*
 * A texture layer that returns the same texture, colour (white by default) and alpha setting for
 * every stack it is asked about.
 */
package com.teltavel.rsmc.item.equipment.layer

import net.minecraft.resources.ResourceLocation
import net.minecraft.world.item.ItemStack

/** A texture always drawn in the same colour. */
class BasicTextureLayer(
    private val texture: ResourceLocation,
    private val color: Int = 0xFFFFFF,
    override val enableAlpha: Boolean = false
) : TextureLayer {
    override fun getTexture(stack: ItemStack) = texture

    override fun getColor(stack: ItemStack) = color
}
