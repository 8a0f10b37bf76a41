/*
 * A spell script that puts an item into the caster's inventory, and CODEC builds it from a single
 * item stack value.
 */
package com.teltavel.rsmc.plugins.builtin.spells.standard.scripts

import com.teltavel.rsmc.codec.ITEMSTACK_CODEC
import com.teltavel.rsmc.codec.singleValue
import com.teltavel.rsmc.magic.spell.SpellContext
import com.teltavel.rsmc.magic.spell.SpellScript
import com.teltavel.rsmc.util.inventory.PlayerInventoryManager
import com.teltavel.rsmc.util.inventory.addItems
import com.mojang.serialization.MapCodec
import net.minecraft.world.item.ItemStack

/**
 * Gives the casting player a copy of [item] (e.g. the charged orb of a charge orb spell).
 */
class CreateItem(val item: ItemStack) : SpellScript {

    override fun onSpellCast(context: SpellContext): Boolean {
        // Without a player in the context, the cast reports false and nothing is given.
        val player = context.player ?: return false
        // The result of addItems is not checked, so the cast reports true after this call whatever
        // it does.
        PlayerInventoryManager(player).addItems(listOf(item.m_41777_()))
        return true
    }

    companion object {
        val CODEC: MapCodec<CreateItem> = singleValue(ITEMSTACK_CODEC, ::CreateItem, CreateItem::item)
    }
}
