/*
 * Gives the builder a magic requirement of level 39 that grants 24.5 experience; each invocation
 * adds the same pair.
 */
package com.teltavel.rsmc.plugins.builtin.spells.standard

import com.teltavel.rsmc.skill.MapBuilder
import com.teltavel.rsmc.skill.Skill
import com.teltavel.rsmc.skill.Skills

// Crumble undead
object BuiltinStandardSpellsMiscClosure2 : (MapBuilder<Skill, Pair<Int, Double>>) -> Unit {
	override fun invoke(mapBuilder: MapBuilder<Skill, Pair<Int, Double>>) {
		with(mapBuilder) { Skills.MAGIC += 39 to 24.5 }
	}
}
