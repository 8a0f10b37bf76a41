package com.teltavel.rsmc.recipe.charming

import com.teltavel.rsmc.library.kit.CraftingItemKit
import com.teltavel.rsmc.library.kit.GemItemKit
import com.teltavel.rsmc.skill.MapBuilder
import com.teltavel.rsmc.skill.Skill
import com.teltavel.rsmc.skill.Skills

// Charming needs magic at the higher level of gem and metal, and gives the experience of both
internal class CharmRecipesClosure2x1x1x1(
    private val gem: GemItemKit,
    private val metal: CraftingItemKit,
) : (MapBuilder<Skill, Pair<Int, Double>>) -> Unit {
    override fun invoke(builder: MapBuilder<Skill, Pair<Int, Double>>) {
        with(builder) { Skills.MAGIC += maxOf(gem.level, metal.level) to gem.experience + metal.experience }
    }
}
