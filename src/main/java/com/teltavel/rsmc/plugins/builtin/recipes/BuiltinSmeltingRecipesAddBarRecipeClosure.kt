/*
 * Gives the builder one SMITHING entry from the MetalItemKit passed in, pairing its level with its
 * experience as read when invoke runs.
 */
package com.teltavel.rsmc.plugins.builtin.recipes

import com.teltavel.rsmc.library.kit.MetalItemKit
import com.teltavel.rsmc.skill.MapBuilder
import com.teltavel.rsmc.skill.Skill
import com.teltavel.rsmc.skill.Skills

internal class BuiltinSmeltingRecipesAddBarRecipeClosure(private val kit: MetalItemKit) : (MapBuilder<Skill, Pair<Int, Double>>) -> Unit {
    override fun invoke(builder: MapBuilder<Skill, Pair<Int, Double>>) = with(builder) {
        Skills.SMITHING += kit.level to kit.experience
    }
}
