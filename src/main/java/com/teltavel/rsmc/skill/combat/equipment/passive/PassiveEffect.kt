/*
 * Applies a worn item's passive effect to combat. Roll events get the static modifiers, and the
 * same events are then passed on to the scripts. Every entry point first checks isActive, so one
 * inactive script stops the static stats and all scripts together for that event.
 */
package com.teltavel.rsmc.skill.combat.equipment.passive

import com.teltavel.rsmc.codec.optionalFor
import com.teltavel.rsmc.codec.orEmptyFor
import com.teltavel.rsmc.codec.recordCodec
import com.teltavel.rsmc.combat.CollectionCombatObserver
import com.teltavel.rsmc.combat.CombatObserver
import com.teltavel.rsmc.event.combat.CombatEvent
import com.teltavel.rsmc.event.combat.Modifier
import com.teltavel.rsmc.event.combat.RollEvent
import com.teltavel.rsmc.plugins.api.script.BaseScript
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStat
import com.teltavel.rsmc.util.IndexedList
import com.mojang.serialization.Codec

/**
 * The effect a worn item has on the combat of its wearer: roll modifiers for the wearer ([selfStats]) and the
 * other entity ([otherStats]), and scripts; all only while every script is active.
 */
class PassiveEffect(
    val selfStats: Map<EquipmentStat, Modifier>,
    val otherStats: Map<EquipmentStat, Modifier>,
    val scripts: IndexedList<PassiveEffectScript>,
) : CollectionCombatObserver {

    /**
     * all is true on an empty list, so an effect without scripts is always active.
     */
    fun isActive(event: CombatEvent) = scripts.all { it.isActive(event) }

    /**
     * When inactive, no observers are returned and the scripts see none of the events routed this
     * way.
     */
    override fun getObservers(event: CombatEvent): List<CombatObserver> = if (isActive(event)) scripts else emptyList()

    override fun onRollSelf(event: RollEvent.Self) {
        if (!isActive(event)) return
        // The modifier is added to the scale only when the map has an entry for the rolled stat.
        selfStats[event.stat]?.let { event.scale += it }
        // Scripts run after the static modifier has been added.
        scripts.forEach { it.onRollSelf(event) }
    }

    override fun onRollOther(event: RollEvent.Other) {
        if (!isActive(event)) return
        // This is the same as onRollSelf but uses otherStats, the modifiers for the other entity's
        // roll.
        otherStats[event.stat]?.let { event.scale += it }
        scripts.forEach { it.onRollOther(event) }
    }

    companion object {
        /**
         * Both stat maps default to empty and scripts to an empty list, so an empty object decodes
         * to an effect with no influence.
         */
        val CODEC: Codec<PassiveEffect> = recordCodec {
            it.group(
                Modifier.STATS_CODEC.optionalFor(PassiveEffect::selfStats, emptyMap()),
                Modifier.STATS_CODEC.optionalFor(PassiveEffect::otherStats, emptyMap()),
                BaseScript.listCodec<PassiveEffectScript>().orEmptyFor(PassiveEffect::scripts),
            ).apply(it, ::PassiveEffect)
        }
    }
}
