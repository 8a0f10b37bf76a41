package com.teltavel.rsmc.plugins.builtin.spells.standard.scripts

import com.teltavel.rsmc.codec.singleValue
import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.item.value
import com.teltavel.rsmc.item.sendRemoteFailure
import com.teltavel.rsmc.magic.spell.SpellContext
import com.teltavel.rsmc.magic.spell.SpellScript
import com.teltavel.rsmc.util.inventory.PlayerInventoryManager
import com.teltavel.rsmc.util.inventory.consumeItem
import com.teltavel.rsmc.util.text
import com.mojang.serialization.Codec
import com.mojang.serialization.MapCodec

/**
 * A spell script which consumes the item in the caster's off-hand,
 * giving them goldpieces equivalent of the item's value times [percentage]. Essentially using the caster as a middleman
 * to sell the item to the shop. The item that is in the main-hand will be ignored.
 *
 * ```json
 * {
 *     "type": "alchemy",
 *     "percentage": 0.666
 * }
 * ```
 *
 * @property percentage The percentage of the item's value that the caster will be given.
 */
class Alchemy(val percentage: Double) : SpellScript {

    override fun onSpellCast(context: SpellContext): Boolean {
        val caster = context.player ?: return false
        val toSell = caster.offhandItem
        if (toSell.isEmpty) {
            caster.sendRemoteFailure(NO_ITEM)
            return false
        }
        val value = (toSell.value * percentage).toInt()

        if (value <= 0) {
            caster.sendRemoteFailure(NO_VALUE)
            return false
        }
        caster.rsmc.addGoldPieces(caster, value)
        consumeItem(PlayerInventoryManager(caster), toSell, 1)
        return true
    }

    companion object {
        val CODEC: MapCodec<Alchemy> = singleValue(Codec.DOUBLE, ::Alchemy, Alchemy::percentage)

        private val NO_ITEM = "You aren't holding anything in your off-hand!".text()
        private val NO_VALUE = "The item you're holding isn't worth anything!".text()
    }
}
