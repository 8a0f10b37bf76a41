/*
 * Refreshes maximum health, then passes ten per level gained to the entity, so going from 3 to 5
 * passes 20f.
 */
package com.teltavel.rsmc.skill.scripts

import com.teltavel.rsmc.entity.MaxHealthModifier
import net.minecraft.world.entity.LivingEntity

class Constitution: SkillScript {
    override fun onLevelChange(previous: Int, current: Int, entity: LivingEntity) {
        MaxHealthModifier.updateMaxHealth(entity)
        entity.m_5634_((current - previous) * 10f)
    }
}
