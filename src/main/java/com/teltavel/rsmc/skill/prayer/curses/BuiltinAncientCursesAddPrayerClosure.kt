/*
 * Puts Prayer into a skill map builder when invoked, mapped to the captured level with zero
 * experience.
 */
package com.teltavel.rsmc.skill.prayer.curses

import com.teltavel.rsmc.skill.MapBuilder
import com.teltavel.rsmc.skill.Skill
import com.teltavel.rsmc.skill.Skills

internal class BuiltinAncientCursesAddPrayerClosure(private val level: Int) : (MapBuilder<Skill, Pair<Int, Double>>) -> Unit {
    override fun invoke(builder: MapBuilder<Skill, Pair<Int, Double>>) {
        // 0.0 fills the experience half of the pair.
        with(builder) { Skills.PRAYER += level to 0.0 }
    }
}
