/*
 * Gives the builder a SMITHING entry of the metal's level paired with a quarter of its experience;
 * a metal with 50.0 experience yields 12.5.
 */
package com.teltavel.rsmc.plugins.builtin.recipes

import com.teltavel.rsmc.library.kit.MetalItemKit
import com.teltavel.rsmc.skill.MapBuilder
import com.teltavel.rsmc.skill.Skill
import com.teltavel.rsmc.skill.Skills

internal class BuiltinSmeltingRecipesSetupClosure1x2x1(private val metal: MetalItemKit) : (MapBuilder<Skill, Pair<Int, Double>>) -> Unit {
    override fun invoke(builder: MapBuilder<Skill, Pair<Int, Double>>) = with(builder) {
        Skills.SMITHING += metal.level to metal.experience / 4
    }
}
