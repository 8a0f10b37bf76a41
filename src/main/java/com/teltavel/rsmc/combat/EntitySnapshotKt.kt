/*
 * Adds helpers that read a snapshot's equipment stats and that convert, swap or transform both
 * values in CombatEntities and EntityPair.
 */
@file:JvmName("EntitySnapshotKt")

package com.teltavel.rsmc.combat

import com.teltavel.rsmc.skill.combat.getStats
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStat

val EntitySnapshot.stats: Map<EquipmentStat, Int> get() = this.equipment.getStats()

fun <T> CombatEntities<T>.toEntityPair() = EntityPair(this.attacker, this.target)

fun <T, R> CombatEntities<T>.map(block: (T) -> R) = CombatEntities(block.invoke(attacker), block.invoke(target))

/**
 * Swapping twice gives back an equal pair.
 */
fun <T> EntityPair<T>.forOther() = EntityPair(this.other, this.entity)

fun <T, R> EntityPair<T>.map(block: (T) -> R) = EntityPair(block.invoke(entity), block.invoke(other))
