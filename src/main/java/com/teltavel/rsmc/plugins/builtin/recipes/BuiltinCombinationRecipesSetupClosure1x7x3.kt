/*
 * Passes the builder one crafting entry that combines the usage levels and experience of a wood
 * kit and a rune kit.
 */
package com.teltavel.rsmc.plugins.builtin.recipes

import com.teltavel.rsmc.library.kit.RuneItemKit
import com.teltavel.rsmc.library.kit.WoodItemKit
import com.teltavel.rsmc.skill.MapBuilder
import com.teltavel.rsmc.skill.Skill
import com.teltavel.rsmc.skill.Skills

internal class BuiltinCombinationRecipesSetupClosure1x7x3(
    private val kit: WoodItemKit,
    private val rune: RuneItemKit
) : (MapBuilder<Skill, Pair<Int, Double>>) -> Unit {
    override fun invoke(builder: MapBuilder<Skill, Pair<Int, Double>>) {
        with(builder) {
            // Usage levels 1 and 2 give level 12, and wood experience 10.0 with rune exp 0.5 gives
            // 12.5.
            Skills.CRAFTING += (kit.usageLevel + rune.usageLevel + 9) to
                kit.experience + (rune.exp * 5.0)
        }
    }
}
