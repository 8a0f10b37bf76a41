/*
 * Constructs a plain Item straight from the fletching group's properties rather than through pile,
 * then tints it with the kit's color.
 */
package com.teltavel.rsmc.library.kit

import com.teltavel.rsmc.library.item.props
import com.teltavel.rsmc.library.itemgroup.ItemGroups
import com.teltavel.rsmc.library.tint
import net.minecraft.world.item.Item

class MetalItemKitLimbsClosure2(private val kit: MetalItemKit) : () -> Item {
    override fun invoke(): Item = Item(ItemGroups.fletching.props).tint(kit.color)
}
