package com.teltavel.rsmc.plugins.builtin.spells.standard

import com.teltavel.rsmc.library.kit.RuneItemKit
import com.teltavel.rsmc.skill.MapBuilder
import com.teltavel.rsmc.skill.Skill
import com.teltavel.rsmc.skill.Skills

// Charging an orb needs forty levels above the rune's own use
class BuiltinStandardSpellsEnchantClosure1x1(private val rune: RuneItemKit) : (MapBuilder<Skill, Pair<Int, Double>>) -> Unit {
	override fun invoke(mapBuilder: MapBuilder<Skill, Pair<Int, Double>>) {
		with(mapBuilder) { Skills.MAGIC += rune.usageLevel + 40 to rune.exp * 15 }
	}
}
