package com.teltavel.rsmc.library.kit.god

import com.teltavel.rsmc.skill.MapBuilder
import com.teltavel.rsmc.skill.Skill
import com.teltavel.rsmc.skill.Skills

// God Wars armour is worn from 65 defence
internal object GodWarsKitSkillsClosure : (MapBuilder<Skill, Int>) -> Unit {
    override fun invoke(skills: MapBuilder<Skill, Int>) = with(skills) { Skills.DEFENCE += 65 }
}
