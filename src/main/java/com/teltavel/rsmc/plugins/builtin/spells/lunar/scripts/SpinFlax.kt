/*
 * Spell script that spins flax harvests from a Player caster's inventory into the same number of
 * bowstrings and awards Crafting XP for each one. The cast returns false when the caster is not a
 * Player or carries no flax. The script is built from a single double, `output`, which caps how
 * many are spun in one cast.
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
import com.teltavel.rsmc.util.inventory.PlayerInventoryManager
import com.teltavel.rsmc.util.inventory.addItems
import com.teltavel.rsmc.util.inventory.consumeItem
import com.teltavel.rsmc.util.inventory.getCount
import com.teltavel.rsmc.util.text
import com.mojang.serialization.Codec
import com.mojang.serialization.MapCodec
import net.minecraft.world.entity.player.Player
import kotlin.math.min

class SpinFlax(val output: Double) : SpellScript {

    override fun onSpellCast(context: SpellContext): Boolean {
        val player = context.caster as? Player ?: return false
        val inventory = PlayerInventoryManager(player)

        val flaxItem = ItemLibrary.crop.flax.harvest.stack()
        val flaxCount = inventory.getCount(flaxItem)

        if (flaxCount == 0) {
            player.sendRemoteFailure(text("You have no flax in your inventory."))
            return false
        }

        // The cap is `output` truncated toward zero. With output 5.9 and 8 flax, 5 are spun; with
        // 3 flax, all 3 are.
        val amount = min(flaxCount, this.output.toInt())

        // Bowstrings are added before the flax is taken, and both use the same amount.
        inventory.addItems(ItemLibrary.bowstring.getStacks(amount))
        inventory.consumeItem(flaxItem, amount)

        if (!context.world.f_46443_) {
            // XP is 15 per flax (0.5 × 30), so 4 flax give 60. It is granted only when the world's
            // f_46443_ flag is false and the player has a Crafting skill entry.
            player.rsmc.skills.getOrNull(Skills.CRAFTING)?.addXP(0.5 * 30 * amount, player)
        }

        return true
    }

    companion object {
        val CODEC: MapCodec<SpinFlax> = Codec.DOUBLE.singleValue(::SpinFlax, SpinFlax::output)
    }
}
