/*
 * Stores the cape's skill name under "skill" in a stack tag.
 */
package com.teltavel.rsmc.item

import com.teltavel.rsmc.skill.Skill
import net.minecraft.nbt.CompoundTag

class ItemSkillCapeGetItemClosure(private val skill: Skill) : (CompoundTag) -> Unit {
    override fun invoke(tag: CompoundTag) {
        tag.m_128359_("skill", skill.name)
    }
}
