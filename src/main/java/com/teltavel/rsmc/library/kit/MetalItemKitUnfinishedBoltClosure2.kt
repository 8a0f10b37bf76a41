/*
 * Lazily builds a pile item in the fletching group, tinted with the captured kit's single color.
 */
package com.teltavel.rsmc.library.kit

import com.teltavel.rsmc.item.pile
import com.teltavel.rsmc.library.tint
import com.teltavel.rsmc.library.itemgroup.ItemGroups

import net.minecraft.world.item.Item

internal class MetalItemKitUnfinishedBoltClosure2(private val kit: MetalItemKit) : () -> Item {

    override fun invoke(): Item {
        // The kit's color is read on each invoke, not when the closure is constructed.
        return tint(pile(ItemGroups.fletching), intArrayOf(kit.color))
    }
}
