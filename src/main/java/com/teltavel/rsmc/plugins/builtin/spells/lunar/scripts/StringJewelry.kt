/*
 * Spell script that turns the single unstrung amulet in the stack returned by the caster's
 * m_21206_ into a strung amulet in the inventory. It fails with a message for any other item
 * there, and it grants no XP.
 */
package com.teltavel.rsmc.plugins.builtin.spells.lunar.scripts

import com.teltavel.rsmc.item.sendRemoteFailure
import com.teltavel.rsmc.item.stack
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.magic.spell.SpellContext
import com.teltavel.rsmc.magic.spell.SpellScript
import com.teltavel.rsmc.util.inventory.PlayerInventoryManager
import com.teltavel.rsmc.util.inventory.consumeItem
import com.teltavel.rsmc.util.text
import net.minecraft.world.entity.player.Player

class StringJewelry : SpellScript {
    override fun onSpellCast(context: SpellContext): Boolean {
        val player = context.caster as? Player ?: return false
        val item = player.m_21206_()

        // Items are compared by identity, so only the exact unstrung amulet item passes.
        if(item.m_41720_() != ItemLibrary.jewelry.unstrungAmulet) {
            player.sendRemoteFailure(text("You aren't holding any unstrung amulets."))
            return false
        }

        // The strung amulet keeps the unstrung amulet's tag data
        val strung = ItemLibrary.jewelry.amulet.stack()
        strung.m_41751_(item.m_41783_()?.m_6426_())

        val inventory = PlayerInventoryManager(player)
        inventory.addItem(strung)
        // Only one amulet is used per cast, whatever the size of the held stack.
        inventory.consumeItem(item, 1)

        return true
    }
}
