package com.teltavel.rsmc.skill.action

import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.skill.guide.Guide

/** By default a skill action shows no guide. */
internal object SkillActionsBuilderGuideClosure : (SkillRequirements) -> Guide? {
    override fun invoke(requirements: SkillRequirements): Guide? = null
}
