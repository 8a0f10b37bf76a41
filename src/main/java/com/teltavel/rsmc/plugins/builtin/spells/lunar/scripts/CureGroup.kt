/*
 * Cures poison or venom on the caster and on nearby players who are crouching, then reports how
 * many were cured. Players are gathered from the caster's bounding box grown by radius on every
 * side, and each is passed to curePlayer, which returns 1 or 0. The sum decides the result: a
 * total of zero sends a failure to the caster and returns false.
 */
package com.teltavel.rsmc.plugins.builtin.spells.lunar.scripts

import com.teltavel.rsmc.codec.singleValue
import com.teltavel.rsmc.item.sendRemoteFailure
import com.teltavel.rsmc.item.sendRemoteStatus
import com.teltavel.rsmc.item.sendRemoteSuccess
import com.teltavel.rsmc.magic.spell.SpellContext
import com.teltavel.rsmc.magic.spell.SpellScript
import com.teltavel.rsmc.util.text
import com.mojang.serialization.Codec
import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.entity.player.Player

/**
 * Cures all players within [radius] ([LivingEntity.boundingBox.size + radius]).
 */
class CureGroup(val radius: Double) : SpellScript {
    override fun onSpellCast(context: SpellContext): Boolean {
        val caster = context.caster
        // For example, with a poisoned caster, a crouching envenomed player and a standing
        // poisoned player in range, the total is 1 + 1 + 0 = 2.
        val playersCured = context.world.getEntitiesOfClass(Player::class.java, caster.boundingBox.inflate(radius))
            .sumOf { curePlayer(caster, it) }
        if (playersCured == 0) {
            caster.sendRemoteFailure(NO_PLAYERS)
            return false
        }
        caster.sendRemoteSuccess(text("$playersCured players cured."))
        return true
    }

    private fun curePlayer(caster: LivingEntity, target: LivingEntity): Int {
        // The caster is cured without crouching. Any other player must be crouching to accept, and
        // a standing player only gets a notice and counts 0.
        if (target != caster && !target.isCrouching) {
            target.sendRemoteStatus(text("${caster.name.string} tried to cure you."))
            return 0
        }
        return if (CureMe.cure(
                target,
                text("${caster.name.string} cured your poison."),
                text("${caster.name.string} converted your venom to poison.")
            )
        ) 1
        else 0
    }

    companion object {
        private val NO_PLAYERS = text("No players accepted your cure.")
        /**
         * Pairs Codec.DOUBLE with the constructor and the radius accessor.
         */
        val CODEC = Codec.DOUBLE.singleValue(::CureGroup, CureGroup::radius)
    }
}
