/*
 * Adds a herblore requirement at the kit's level but with a third of its experience. For example,
 * a kit with 30.0 experience gives 10.0.
 */
package com.teltavel.rsmc.library.kit

import com.teltavel.rsmc.skill.MapBuilder
import com.teltavel.rsmc.skill.Skill
import com.teltavel.rsmc.skill.Skills

// Juicing the fruit
internal class FruitItemKitClosure1x1x1(private val kit: FruitItemKit) : (MapBuilder<Skill, Pair<Int, Double>>) -> Unit {
    override fun invoke(requirements: MapBuilder<Skill, Pair<Int, Double>>) = with(requirements) {
        Skills.HERBLORE += kit.level to kit.experience / 3
    }
}
