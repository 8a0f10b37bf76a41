/*
 * When the entity using this script is killed, deals its current prayer level times multiplier as
 * damage, split among non-player living entities gathered around it with radius. CODEC reads
 * multiplier and radius from a map into a new instance.
 */
package com.teltavel.rsmc.skill.prayer.curses.scripts

import com.teltavel.rsmc.codec.fieldOfFor
import com.teltavel.rsmc.codec.mapCodec
import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.event.combat.KillEvent
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.prayer.PrayerScript
import com.mojang.serialization.Codec
import com.mojang.serialization.MapCodec
import net.minecraft.world.damagesource.IndirectEntityDamageSource
import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.entity.player.Player

class Wrath(val multiplier: Double, val radius: Double) : PrayerScript {
    override fun onKilled(event: KillEvent.OnKilled) {
        val victim = event.entity
        // A missing prayer skill counts as level 0, so every target then takes zero damage.
        val prayer = victim.rsmc.skills.getOrNull(Skills.PRAYER)?.currentLevel ?: 0
        val total = prayer * multiplier
        val targets = victim.f_19853_.m_6443_(LivingEntity::class.java, victim.m_142469_().m_82400_(radius)) {
            it !is Player
        }
        // Damage is shared among nearby non-players, weighted by each one's health fraction.
        val ratios = targets.associateWith { it.m_21223_() / it.m_21233_() }
        // Dividing by the ratio sum makes the shares add up to total: total 25 with ratios 1.0 and
        // 0.25 (sum 1.25) gives 20 and 5.
        val total2 = ratios.values.sum()
        ratios.forEach { (target, ratio) ->
            val damage = total * ratio / total2
            target.m_6469_(IndirectEntityDamageSource("status_effect", victim, victim), damage.toFloat())
        }
    }
    companion object {
        val CODEC: MapCodec<Wrath> = mapCodec {
            it.group(
                Codec.DOUBLE.fieldOfFor(Wrath::multiplier),
                Codec.DOUBLE.fieldOfFor(Wrath::radius)
            ).apply(it, ::Wrath)
        }
    }
}
