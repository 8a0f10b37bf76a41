/*
 * Adds a single magic entry to the builder: level 20 paired with 30.0 experience.
 */
package com.teltavel.rsmc.plugins.builtin.spells.standard

import com.teltavel.rsmc.skill.MapBuilder
import com.teltavel.rsmc.skill.Skill
import com.teltavel.rsmc.skill.Skills

object BuiltinStandardSpellsBindClosure : (MapBuilder<Skill, Pair<Int, Double>>) -> Unit {
	override fun invoke(mapBuilder: MapBuilder<Skill, Pair<Int, Double>>) {
		with(mapBuilder) { Skills.MAGIC += 20 to 30.0 }
	}
}
