/*
 * A stat not tied to any skill, whose display name is translated from the key "equipment." plus
 * its name.
 */
package com.teltavel.rsmc.skill.combat.equipment.bonus

import com.teltavel.rsmc.util.translate

import net.minecraft.network.chat.Component

class NonSkillEquipmentBonus(
    override val name: String,
    override val statIndex: Int
) : EquipmentStat {
    override val displayName: Component = "equipment.$name".translate()
}
