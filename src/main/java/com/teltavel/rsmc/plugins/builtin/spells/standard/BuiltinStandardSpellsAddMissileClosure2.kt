/*
 * Adds a single magic entry to the builder: the level and experience given to the constructor,
 * combined as a pair.
 */
package com.teltavel.rsmc.plugins.builtin.spells.standard

import com.teltavel.rsmc.skill.MapBuilder
import com.teltavel.rsmc.skill.Skill
import com.teltavel.rsmc.skill.Skills

class BuiltinStandardSpellsAddMissileClosure2(private val level: Int, private val exp: Double) : (MapBuilder<Skill, Pair<Int, Double>>) -> Unit {
	override fun invoke(mapBuilder: MapBuilder<Skill, Pair<Int, Double>>) {
		with(mapBuilder) { Skills.MAGIC += level to exp }
	}
}
