/*
 * Adds a single magic entry to the builder: level 33 paired with 43.0 experience.
 */
package com.teltavel.rsmc.plugins.builtin.spells.standard

import com.teltavel.rsmc.skill.MapBuilder
import com.teltavel.rsmc.skill.Skill
import com.teltavel.rsmc.skill.Skills

// Telekinetic grab
object BuiltinStandardSpellsMiscClosure : (MapBuilder<Skill, Pair<Int, Double>>) -> Unit {
	override fun invoke(mapBuilder: MapBuilder<Skill, Pair<Int, Double>>) {
		with(mapBuilder) { Skills.MAGIC += 33 to 43.0 }
	}
}
