/*
 * Defines equipment stats as comparable by index, with a string codec that looks names up among
 * equipment stats before skills, and a combined list of both.
 */
package com.teltavel.rsmc.skill.combat.equipment.bonus

import com.teltavel.rsmc.skill.Skills
import com.mojang.serialization.Codec
import net.minecraft.network.chat.Component

interface EquipmentStat : Comparable<EquipmentStat> {
    val name: String?
    val statIndex: Int
    val displayName: Component

    /**
     * A lower index sorts first, so stab (-13) comes before melee power (-3).
     */
    override fun compareTo(other: EquipmentStat): Int {
        return statIndex.compareTo(other.statIndex)
    }

    companion object {
        // Looks the name up among equipment stats first, then among skills
        val CODEC: Codec<EquipmentStat> = Codec.STRING.xmap({
            EquipmentStats[it] ?: Skills[it]
        }, EquipmentStat::name)

        val values get() = EquipmentStats + Skills
    }
}
