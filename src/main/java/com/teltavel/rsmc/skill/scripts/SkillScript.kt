/*
 * Lets a script react when a skill level changes. The interface's hook does nothing by default.
 * Wrapped forwards each call to an InvocableScript under the name "onLevelChange".
 */
package com.teltavel.rsmc.skill.scripts

import com.teltavel.rsmc.plugins.api.script.BaseScript
import com.teltavel.rsmc.plugins.api.script.InvocableScript
import com.teltavel.rsmc.plugins.api.script.WrappedScript
import com.teltavel.rsmc.plugins.api.script.invokeWithList
import net.minecraft.world.entity.LivingEntity

interface SkillScript : BaseScript {
    fun onLevelChange(previous: Int, current: Int, entity: LivingEntity) {}

    class Wrapped(override val script: InvocableScript) : SkillScript, WrappedScript {
        override fun onLevelChange(previous: Int, current: Int, entity: LivingEntity) {
            // The arguments are handed over as name-value pairs, so the script receives them as
            // previous, current and entity.
            invokeWithList(script, "onLevelChange") { listOf("previous" to previous, "current" to current, "entity" to entity) }
        }
    }
}
