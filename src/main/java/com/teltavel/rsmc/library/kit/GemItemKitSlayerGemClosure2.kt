/*
 * Builds a slayer gem in the magic item group under the given name, tinted with the kit's colour;
 * the name is passed in separately from the kit.
 */
package com.teltavel.rsmc.library.kit

import com.teltavel.rsmc.item.ItemSlayerGem
import com.teltavel.rsmc.library.item.props
import com.teltavel.rsmc.library.itemgroup.ItemGroups
import com.teltavel.rsmc.library.tint

class GemItemKitSlayerGemClosure2(private val name: String, private val kit: GemItemKit) : () -> ItemSlayerGem {
    override fun invoke() = ItemSlayerGem(ItemGroups.magic.props, name).tint(kit.color)
}
