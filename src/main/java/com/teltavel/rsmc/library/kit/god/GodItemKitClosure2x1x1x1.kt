package com.teltavel.rsmc.library.kit.god

import com.teltavel.rsmc.skill.MapBuilder
import com.teltavel.rsmc.skill.Skill
import com.teltavel.rsmc.skill.Skills

// A god book is held from 30 prayer
internal object GodItemKitClosure2x1x1x1 : (MapBuilder<Skill, Int>) -> Unit {
    override fun invoke(skills: MapBuilder<Skill, Int>) = with(skills) { Skills.PRAYER += 30 }
}
