/*
 * Spell effect that turns the log held in a player's m_21206_ stack into planks from the matching
 * WoodItemKit. getKit scans ItemLibrary.wood for a kit whose log item equals the stack's item. On
 * a match, the cast adds planks to the inventory and consumes one item from the held stack. The
 * plank count comes from output, which CODEC loads from data.
 */
package com.teltavel.rsmc.plugins.builtin.spells.lunar.scripts

import com.teltavel.rsmc.codec.singleValue
import com.teltavel.rsmc.item.getStacks
import com.teltavel.rsmc.item.sendRemoteFailure
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.library.kit.WoodItemKit
import com.teltavel.rsmc.magic.spell.SpellContext
import com.teltavel.rsmc.magic.spell.SpellScript
import com.teltavel.rsmc.util.text
import com.teltavel.rsmc.util.inventory.PlayerInventoryManager
import com.teltavel.rsmc.util.inventory.addItems
import com.teltavel.rsmc.util.inventory.consumeItem
import com.mojang.serialization.Codec
import com.mojang.serialization.MapCodec
import net.minecraft.world.entity.player.Player
import net.minecraft.world.item.ItemStack

class PlankMake(val output: Double) : SpellScript {

    override fun onSpellCast(context: SpellContext): Boolean {
        val caster = context.caster
        val player = caster as? Player ?: return false

        val offHand = player.m_21206_()
        // A null kit covers both an empty stack and any item that no kit lists as its log.
        val kit = getKit(offHand)
        if (kit == null) {
            player.sendRemoteFailure(text("You aren't holding any valid logs."))
            return false
        }

        // output is truncated by toInt, so 4.9 yields stacks for 4 planks and 0.5 yields none.
        val planks = kit.planks.getStacks(output.toInt())

        val inv = PlayerInventoryManager(player)
        inv.addItems(planks)
        // Exactly one log is used per cast, whatever the stack size, and the planks are added
        // before it is taken.
        inv.consumeItem(offHand, 1)

        return true
    }

    // Finds the wood kit whose log matches the given stack
    private fun getKit(stack: ItemStack): WoodItemKit? {
        // Returns the first match in ItemLibrary.wood order, so when two kits share a log, the
        // earlier kit wins.
        for (it in ItemLibrary.wood) {
            if (it.log.m_5456_() == stack.m_41720_()) {
                return it
            }
        }
        return null
    }

    companion object {

        /**
         * Serializes the script as a single double bound to output.
         */
        val CODEC: MapCodec<PlankMake> = Codec.DOUBLE.singleValue(::PlankMake, PlankMake::output)

    }

}
