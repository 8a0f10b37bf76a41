/*
 * Restores charmed jewelry in the caster's off-hand to full charge, treating a damage value of
 * zero as full charge. The off-hand stack is checked for being empty, not jewelry, uncharmed or
 * already full, in that order, and the first check that applies sends its message and fails the
 * cast; otherwise the damage is zeroed.
 */
package com.teltavel.rsmc.plugins.builtin.spells.lunar.scripts

import com.teltavel.rsmc.item.ItemJewelry
import com.teltavel.rsmc.item.charm
import com.teltavel.rsmc.item.sendRemoteFailure
import com.teltavel.rsmc.magic.spell.SpellContext
import com.teltavel.rsmc.magic.spell.SpellScript
import com.teltavel.rsmc.util.getOffHand
import com.teltavel.rsmc.util.text
import net.minecraft.network.chat.Component
import net.minecraft.world.entity.LivingEntity

internal val NOT_HOLDING = text("You aren't holding anything in your off-hand!")
internal val WRONG_ITEM = text("This spell only works on jewelry.")
internal val NO_CHARM = text("This item isn't charmed!")
internal val FULL_CHARGE = text("The item is already at full charge!")

/**
 * Fully recharges the charmed jewelry held in the caster's off-hand.
 */
class ChargeJewelry : SpellScript {
    override fun onSpellCast(context: SpellContext): Boolean {
        val caster = context.caster

        val jewelry = caster.getOffHand()
        if (jewelry.isEmpty) return caster.send(NOT_HOLDING)
        if (jewelry.item !is ItemJewelry) return caster.send(WRONG_ITEM)
        if (jewelry.charm == null) return caster.send(NO_CHARM)
        // Charge is stored inverted in the damage value, so damage 0 means full, and this check
        // comes after the charm check.
        if (jewelry.damageValue == 0) return caster.send(FULL_CHARGE)

        jewelry.damageValue = 0
        return true
    }

    // Sends the failure message and returns false, so each guard can report and fail in one
    // return.
    private fun LivingEntity.send(message: Component): Boolean {
        sendRemoteFailure(message)
        return false
    }
}
