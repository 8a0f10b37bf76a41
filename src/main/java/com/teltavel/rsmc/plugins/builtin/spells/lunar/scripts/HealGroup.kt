/*
 * Moves a share of the caster's health to the other crouching players within radius of its
 * bounding box, then damages the caster by the amount actually given. The share is spread in
 * rounds: each round splits the remaining pool evenly among targets still below max health,
 * capping each at its remaining deficit. Rounds stop when the pool drops to 0.01 or below or
 * nobody needs healing. With no eligible targets the cast fails with a message.
 */
package com.teltavel.rsmc.plugins.builtin.spells.lunar.scripts

import com.teltavel.rsmc.codec.fieldOfFor
import com.teltavel.rsmc.codec.mapCodec
import com.teltavel.rsmc.item.sendRemoteFailure
import com.teltavel.rsmc.magic.spell.SpellContext
import com.teltavel.rsmc.magic.spell.SpellScript
import com.teltavel.rsmc.util.text
import com.mojang.serialization.Codec
import com.mojang.serialization.MapCodec
import net.minecraft.world.damagesource.EntityDamageSource
import net.minecraft.world.entity.player.Player
import kotlin.math.min

class HealGroup(val radius: Double, val percentage: Double) : SpellScript {
    override fun onSpellCast(context: SpellContext): Boolean {
        val (caster, world) = context
        val aabb = caster.boundingBox.inflate(radius)
        val entities = world.getEntitiesOfClass(Player::class.java, aabb)
        val targetPlayers = entities.filter { it != caster && it.isCrouching }
        if (targetPlayers.isEmpty()) {
            caster.sendRemoteFailure("No players received your benefit.".text)
            return false
        }
        val amounts = targetPlayers.associateWith { 0.0f }.toMutableMap()
        // For example, health 20 and percentage 0.5 give a pool of 10. With targets missing 2 and
        // 20, round one offers 5 each (2 and 5 used, pool 3), and round two gives the last 3 to
        // the second target.
        val maxTransfer = caster.health * percentage.toFloat()
        var pool = maxTransfer
        while (pool > 0.01) {
            val playersToHeal = amounts.filter { (player, value) ->
                player.health + value < player.maxHealth
            }
            if (playersToHeal.isEmpty()) {
                break
            }
            val perPlayer = pool / playersToHeal.size
            playersToHeal.forEach { (player, health) ->
                val toHeal = min(player.maxHealth - player.health - health, perPlayer)
                amounts[player] = (amounts[player] ?: 0.0f) + toHeal
                pool -= toHeal
            }
        }
        amounts.forEach { (player, value) ->
            player.heal(value)
        }
        // The damage equals the health handed out, so pool left over once every target is full is
        // not charged.
        caster.hurt(EntityDamageSource("status_effect", caster), (maxTransfer - pool))
        return true
    }

    companion object {
        val CODEC: MapCodec<HealGroup> = mapCodec {
        it.group(
            Codec.DOUBLE.fieldOfFor(HealGroup::radius),
            Codec.DOUBLE.fieldOfFor(HealGroup::percentage),
            ).apply(it, ::HealGroup)
        }
    }
}
