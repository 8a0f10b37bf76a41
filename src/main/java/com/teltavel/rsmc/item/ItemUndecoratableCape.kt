/*
 * Defines a cape item that shows one fixed texture layer and cannot take enchanted books.
 */
package com.teltavel.rsmc.item

import com.teltavel.rsmc.item.equipment.layer.BasicTextureLayer
import com.teltavel.rsmc.util.rsmcRL

import net.minecraft.world.item.Item
import net.minecraft.world.item.ItemStack

/**
 * The default colour 16777215 is 0xFFFFFF, with every channel at full.
 */
class ItemUndecoratableCape(
	properties: Properties,
	texture: String,
	color: Int = 16777215,
	enableAlpha: Boolean = false
) : Item(properties), CapeProvider {

	override val layers = listOf(
		BasicTextureLayer(
			texture = rsmcRL("textures/models/armor/$texture.png"),
			color = color,
			enableAlpha = enableAlpha
		)
	)

	/**
	 * Returning false stops enchanted books from being applied to this item.
	 */
	override fun isBookEnchantable(stack: ItemStack, book: ItemStack): Boolean {
		return false
	}
}
