/*
 * Holds all loaded agility courses by key and advances an entity's progress in each one, using the
 * key as its persistent-data entry.
 */
package com.teltavel.rsmc.skill.agility

import com.teltavel.rsmc.plugins.api.data.DataManager
import net.minecraft.world.entity.LivingEntity

object AgilityCourses : DataManager<AgilityCourse>(AgilityCourse.CODEC) {

    fun updateProgress(entity: LivingEntity) {
        entries.forEach { (key, value) ->
            value.updateProgress(entity, key)
        }
    }
}
