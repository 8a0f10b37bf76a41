/*
 * A drop script that passes only when the context target fails the given skill requirements, the
 * reverse of a requirement check.
 */
package com.teltavel.rsmc.plugins.builtin

import com.teltavel.rsmc.codec.singleValue
import com.teltavel.rsmc.droptable.DropScript
import com.teltavel.rsmc.droptable.DropTableContext
import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.skill.canAccess
import com.mojang.serialization.MapCodec

class SkillRemove(val skills: SkillRequirements): DropScript {

    override fun isValid(context: DropTableContext): Boolean {
        return !skills.canAccess(context.target)
    }

    companion object {

        /**
         * Reads and writes the script as its single SkillRequirements value, using the constructor
         * and the skills property.
         */
        val CODEC: MapCodec<SkillRemove> = SkillRequirements.CODEC.singleValue(::SkillRemove, SkillRemove::skills)

    }

}
