/*
 * Spell effect that turns each empty vessel in a player's inventory into its filled form.
 * onSpellCast wraps the player in a PlayerInventoryManager and runs tryFill twice: once for the
 * vial pair from ItemLibrary and once for the Items pair. The cast succeeds if either pass found
 * input, and fails with a message only when neither did. Both passes run before the check, so
 * buckets are still filled when vials were.
 */
package com.teltavel.rsmc.plugins.builtin.spells.lunar.scripts

import com.teltavel.rsmc.item.getStacks
import com.teltavel.rsmc.item.sendRemoteFailure
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.magic.spell.SpellContext
import com.teltavel.rsmc.magic.spell.SpellScript
import com.teltavel.rsmc.util.inventory.InventoryManager
import com.teltavel.rsmc.util.inventory.PlayerInventoryManager
import com.teltavel.rsmc.util.inventory.addItems
import com.teltavel.rsmc.util.inventory.consumeItem
import com.teltavel.rsmc.util.inventory.getCount
import com.teltavel.rsmc.util.text
import net.minecraft.world.entity.player.Player
import net.minecraft.world.item.Item
import net.minecraft.world.item.Items

class Humidify : SpellScript {

    override fun onSpellCast(context: SpellContext): Boolean {
        val caster = context.caster
        // A caster that is not a player fails without any message.
        val player = caster as? Player ?: return false

        val inv = PlayerInventoryManager(player)

        val vials = tryFill(inv, ItemLibrary.emptyVial, ItemLibrary.vialOfWater)
        val buckets = tryFill(inv, Items.f_42446_, Items.f_42447_)

        if (!vials && !buckets) {
            player.sendRemoteFailure(text("You aren't carrying any empty vessels!"))
            return false
        }

        return true
    }

    // Replaces every input item in the inventory with the same number of output items
    private fun tryFill(inv: InventoryManager, input: Item, output: Item): Boolean {
        val count = inv.getCount(input)
        if (count <= 0) {
            return false
        }
        // Outputs are added before the inputs are consumed. For example, count 3 adds
        // output.getStacks(3) and then removes three inputs.
        inv.addItems(output.getStacks(count))
        inv.consumeItem(input, count)
        return true
    }

}
