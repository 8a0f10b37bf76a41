/*
 * Builds a Skill from a string id, taking its translated name from the key "skill.<id>" and its
 * icon from "textures/skill/<id>.png", while every Skill it creates shares the index, coordinates,
 * colors and scripts given at construction.
 */
package com.teltavel.rsmc.skill

import com.teltavel.rsmc.plugins.json.spell.ColoredIcon
import com.teltavel.rsmc.skill.scripts.SkillScript
import com.teltavel.rsmc.util.rsmcRL
import com.teltavel.rsmc.util.toIndexedList
import com.teltavel.rsmc.util.translate

internal class SkillsSkillClosure(
    private val index: Int,
    private val coordinates: Pair<Int, Int>,
    private val colors: Pair<Int, Int>,
    private val scripts: List<SkillScript>,
) : (String) -> Skill {
    override fun invoke(it: String): Skill {
        return Skill(
            it,
            translate("skill.$it"),
            index,
            coordinates,
            colors,
            ColoredIcon(rsmcRL("textures/skill/$it.png")),
            scripts.toIndexedList(),
        )
    }
}
