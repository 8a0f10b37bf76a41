/*
 * Builds the kit's scrap item when invoked: a pile item in the crafting group, tinted with the
 * kit's color.
 */
package com.teltavel.rsmc.library.kit

import com.teltavel.rsmc.item.pile
import com.teltavel.rsmc.library.tint
import com.teltavel.rsmc.library.itemgroup.ItemGroups

import net.minecraft.world.item.Item

internal class LeatherItemKitScrapClosure2(private val kit: LeatherItemKit) : () -> Item {

    override operator fun invoke(): Item {
        return pile(ItemGroups.crafting).tint(kit.color)
    }
}
