/*
 * Each call makes a new smithing item through pile, tinted with the kit's color and returned as a
 * plain Item.
 */
package com.teltavel.rsmc.library.kit

import com.teltavel.rsmc.item.pile
import com.teltavel.rsmc.library.itemgroup.ItemGroups
import com.teltavel.rsmc.library.tint
import net.minecraft.world.item.Item

class MetalItemKitLinksClosure2(private val kit: MetalItemKit): () -> Item {
    override fun invoke(): Item = pile(ItemGroups.smithing).tint(kit.color)
}
