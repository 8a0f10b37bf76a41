/*
 * Builds the kit's gem item from its crafting item properties, tinted with the kit's colour.
 */
package com.teltavel.rsmc.library.kit

import com.teltavel.rsmc.library.tint

import net.minecraft.world.item.Item

class GemItemKitGemClosure2(private val kit: GemItemKit) : () -> Item {
    override fun invoke() = Item(kit.craftingItemProps).tint(kit.color)
}
