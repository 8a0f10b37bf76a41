/*
 * Adds one crafting requirement to a skill map builder: the required level is level plus offset,
 * and the XP is xp times the armour item's resource count.
 */
package com.teltavel.rsmc.plugins.builtin.recipes

import com.teltavel.rsmc.item.requiredResources
import com.teltavel.rsmc.skill.MapBuilder
import com.teltavel.rsmc.skill.Skill
import com.teltavel.rsmc.skill.Skills
import net.minecraft.world.item.Item

internal class BuiltinArtisanRecipesAddArmorRecipesClosure1x1(
    private val level: Int,
    private val offset: Int,
    private val xp: Double,
    private val item: Item
) : (MapBuilder<Skill, Pair<Int, Double>>) -> Unit {
    override fun invoke(builder: MapBuilder<Skill, Pair<Int, Double>>) {
        // Crafting XP scales with the number of resources the armour piece needs
        with(builder) {
            // Null requiredResources still adds the level but with 0.0 XP; level 10, offset 3, xp
            // 12.5 and 4 resources give 13 to 50.0.
            Skills.CRAFTING += (this@BuiltinArtisanRecipesAddArmorRecipesClosure1x1.level + this@BuiltinArtisanRecipesAddArmorRecipesClosure1x1.offset) to
                this@BuiltinArtisanRecipesAddArmorRecipesClosure1x1.xp * (this@BuiltinArtisanRecipesAddArmorRecipesClosure1x1.item.requiredResources ?: 0)
        }
    }
}
