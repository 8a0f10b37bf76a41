/*
 * Adds ten prayer points per level gained: 4 to 6 adds 20.0, and a level drop passes a negative
 * amount.
 */
package com.teltavel.rsmc.skill.scripts

import com.teltavel.rsmc.data.rsmc
import net.minecraft.world.entity.LivingEntity

class Prayer: SkillScript {
    override fun onLevelChange(previous: Int, current: Int, entity: LivingEntity) {
        entity.rsmc.prayer.addPoints(entity, (current - previous) * 10.0)
    }
}
