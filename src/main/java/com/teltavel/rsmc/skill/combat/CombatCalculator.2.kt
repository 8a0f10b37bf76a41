package com.teltavel.rsmc.skill.combat

import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStat
import com.teltavel.rsmc.skill.combat.equipment.detail.EquipmentDetail

import net.minecraft.world.item.ItemStack

fun Map<SnapshotSlot, ItemStack>.getStats(): Map<EquipmentStat, Int> {
    val map = buildMap<EquipmentStat, Int> {
        for (itemStack in this@getStats.values) {
            val equipment = itemStack.equipmentDetails ?: continue
            getStats(this, itemStack, equipment)
        }
    }

    return map
}

fun getStats(worn: MutableMap<EquipmentStat, Int>, itemStack: ItemStack, equipmentDetail: EquipmentDetail) {
    for (stat in EquipmentStat.values) {
        val statValue = equipmentDetail[stat, itemStack]
        if (statValue != 0) {
            addStatValue(worn, stat, statValue)
        }
    }
}

private fun <K, V> MutableMap<K, V>.modify(key: K, function: () -> V, update: (V) -> V) {
    val value = getOrPut(key, function)
    this[key] = update(value)
}

private fun addStatValue(worn: MutableMap<EquipmentStat, Int>, stat: EquipmentStat, statValue: Int) =
    worn.modify(stat, { 0 }, { it + statValue })
