package com.teltavel.rsmc.item.equipment.layer

import com.teltavel.rsmc.item.DecorationLayer
import com.teltavel.rsmc.item.color
import com.teltavel.rsmc.item.decor
import com.teltavel.rsmc.util.getCompoundOrNull
import net.minecraft.resources.ResourceLocation
import net.minecraft.world.item.ItemStack

/** A texture drawn only on stacks decorated in layer [index] (paint, trim, crest), in the decoration's colour. */
class DecorationColorLayer(private val texture: ResourceLocation, private val index: Int) : TextureLayer {
    private val layer = DecorationLayer.values()[index]

    override fun getTexture(stack: ItemStack) = texture

    override fun getColor(stack: ItemStack) = stack.decor?.getCompoundOrNull(layer.name.lowercase())?.color
}
