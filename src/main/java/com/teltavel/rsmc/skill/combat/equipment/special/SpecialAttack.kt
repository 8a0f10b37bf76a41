/*
 * Models a weapon special attack as an energy cost, roll modifiers for the wielder and the
 * opponent, and scripts. useEnergy deducts without checking the balance, so callers check canUse
 * first. As a CollectionCombatObserver it forwards combat events to its scripts, while its own
 * roll handlers change only stats that have a modifier. CODEC builds it from data with every field
 * optional.
 */
package com.teltavel.rsmc.skill.combat.equipment.special

import com.teltavel.rsmc.codec.optionalFor
import com.teltavel.rsmc.codec.orEmptyFor
import com.teltavel.rsmc.codec.recordCodec
import com.teltavel.rsmc.combat.CollectionCombatObserver
import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.event.combat.CombatEvent
import com.teltavel.rsmc.event.combat.Modifier
import com.teltavel.rsmc.event.combat.RollEvent
import com.teltavel.rsmc.plugins.api.script.BaseScript
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStat
import com.teltavel.rsmc.util.IndexedList
import com.teltavel.rsmc.util.emptyIndexedList
import com.mojang.serialization.Codec
import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.entity.player.Player

class SpecialAttack(
    val energy: Double,
    val selfStats: Map<EquipmentStat, Modifier> = emptyMap(),
    val otherStats: Map<EquipmentStat, Modifier> = emptyMap(),
    val scripts: IndexedList<SpecialAttackScript> = emptyIndexedList()
) : CollectionCombatObserver {

    /**
     * A Player for whom m_7500_() is true passes regardless of energy; anyone else needs at least
     * the cost, so 49.9 energy fails a 50.0 special.
     */
    fun canUse(entity: LivingEntity) = (entity is Player && entity.m_7500_()) || entity.rsmc.specialEnergy >= energy
    fun useEnergy(entity: LivingEntity) {
        if (entity is Player && entity.m_7500_()) return
        entity.rsmc.specialEnergy -= energy
    }

    override fun getObservers(event: CombatEvent) = scripts

    /**
     * map runs every script's onRightClick before any checks the results, so no script is skipped
     * even after one returns true.
     */
    fun onRightClick(entity: LivingEntity) = scripts.map { it.onRightClick(entity) }.any { it }

    override fun onRollSelf(event: RollEvent.Self) = selfStats[event.stat]?.let { event.scale += it } ?: Unit

    override fun onRollOther(event: RollEvent.Other) = otherStats[event.stat]?.let { event.scale += it } ?: Unit

    companion object {
        val CODEC: Codec<SpecialAttack> = recordCodec {
            // A missing energy decodes as 0.0, which canUse always passes, although the
            // constructor has no default for it.
            it.group(
                Codec.DOUBLE.optionalFor(SpecialAttack::energy, 0.0),
                Modifier.STATS_CODEC.optionalFor(SpecialAttack::selfStats, emptyMap()),
                Modifier.STATS_CODEC.optionalFor(SpecialAttack::otherStats, emptyMap()),
                BaseScript.listCodec<SpecialAttackScript>().orEmptyFor(SpecialAttack::scripts),
            ).apply(it, ::SpecialAttack)
        }
    }
}
