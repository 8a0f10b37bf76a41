/*
 * Spell script that turns buckets of sand, each paired with a seaweed harvest or soda ash, into
 * molten glass and one Items.f_42446_ per glass, then awards Crafting XP. The batch is the
 * smallest of truncated `output`, the sand carried, and seaweed plus soda ash combined, with
 * seaweed drawn first. Planned input amounts are recorded in a map and removed only after the
 * products are added.
 */
package com.teltavel.rsmc.plugins.builtin.spells.lunar.scripts

import com.teltavel.rsmc.codec.singleValue
import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.item.getStacks
import com.teltavel.rsmc.item.sendRemoteFailure
import com.teltavel.rsmc.item.stack
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.magic.spell.SpellContext
import com.teltavel.rsmc.magic.spell.SpellScript
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.util.inventory.InventoryManager
import com.teltavel.rsmc.util.inventory.PlayerInventoryManager
import com.teltavel.rsmc.util.inventory.addItems
import com.teltavel.rsmc.util.inventory.consumeItem
import com.teltavel.rsmc.util.inventory.getCount
import com.teltavel.rsmc.util.text
import com.mojang.serialization.Codec
import com.mojang.serialization.MapCodec
import net.minecraft.world.entity.player.Player
import net.minecraft.world.item.ItemStack
import net.minecraft.world.item.Items
import kotlin.math.min

class SuperglassMake(val output: Double) : SpellScript {

    override fun onSpellCast(context: SpellContext): Boolean {
        val player = context.caster as? Player ?: return false
        val inventory = PlayerInventoryManager(player)

        val sand = ItemLibrary.bucketOfSand
        val sandCount = inventory.getCount(ItemLibrary.bucketOfSand)

        if (sandCount == 0) {
            player.sendRemoteFailure(text("You aren't carrying any sand."))
            return false
        }

        // Sand caps the batch, just as `output` does.
        val inputCount = min(sandCount, this.output.toInt())
        val inputs = listOf(
            ItemLibrary.seaweed.harvest.stack(),
            ItemLibrary.sodaAsh.stack(),
        )
        var success = 0
        val todo = mutableMapOf<ItemStack, Int>()
        for (ore in inputs) {
            // Each input is asked only for what is still missing. For example, with inputCount 5,
            // 3 seaweed and 4 soda ash, seaweed gives 3, soda ash is asked for 2 and gives 2, and
            // the loop stops at 5.
            val count = makeGlassFrom(inventory, ore, inputCount - success)

            todo[ore] = count
            success += count

            if (success >= inputCount)
                break
        }

        // This fails only when neither input is carried, because sand was already checked.
        if (success == 0) {
            player.sendRemoteFailure(text("You aren't carrying any seaweed or soda ash."))
            return false
        }

        val bucketAshesResult = Items.f_42446_.getStacks(success)
        val glassResult = ItemLibrary.moltenGlass.getStacks(success)

        inventory.addItems(bucketAshesResult)
        inventory.addItems(glassResult)

        todo.forEach {
            val (item, amt) = it
            inventory.consumeItem(item, amt)
        }

        // One bucket of sand is used per glass made.
        inventory.consumeItem(sand, success)

        if (!context.world.f_46443_) {
            // XP is 10 per glass, so 5 glass give 50. It is granted under the same f_46443_
            // condition as Spin Flax.
            player.rsmc.skills.getOrNull(Skills.CRAFTING)?.addXP(10.0 * success, player)
        }

        return true
    }

    // How many of the requested glass can be made from this input, limited by how much of it is carried
    private fun makeGlassFrom(inventory: InventoryManager, item: ItemStack, amount: Int): Int {
        val fromItemCount = inventory.getCount(item)

        // Returning 0 leaves `success` unchanged, so the loop moves on to the next input.
        if (fromItemCount == 0)
            return 0

        return min(fromItemCount, amount)
    }

    companion object {
        /**
         * The codec reads and writes only the `output` cap as a double.
         */
        val CODEC: MapCodec<SuperglassMake> = Codec.DOUBLE.singleValue(::SuperglassMake, SuperglassMake::output)
    }
}
