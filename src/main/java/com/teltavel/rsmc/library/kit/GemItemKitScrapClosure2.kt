/*
 * Builds the kit's scrap item as a pile in the crafting item group, tinted with the kit's colour.
 */
package com.teltavel.rsmc.library.kit

import com.teltavel.rsmc.item.pile
import com.teltavel.rsmc.library.itemgroup.ItemGroups
import com.teltavel.rsmc.library.tint

import net.minecraft.world.item.Item

class GemItemKitScrapClosure2(private val kit: GemItemKit) : () -> Item {
    override fun invoke() = pile(ItemGroups.crafting).tint(kit.color)
}
