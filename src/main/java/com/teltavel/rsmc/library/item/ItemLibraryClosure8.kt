/*
 * Registers the vial of water as a liquid potion ingredient. It uses the water liquid colour,
 * skill requirements from ItemLibraryClosure8x1, and 1 as the final argument, keyed by the vial
 * item in the ingredient table.
 */
package com.teltavel.rsmc.library.item

import com.teltavel.rsmc.Colors
import com.teltavel.rsmc.plugins.api.data.PluginLoadingContext
import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.skill.herblore.data.PotionIngredient
import com.teltavel.rsmc.skill.herblore.data.PotionIngredients

internal object ItemLibraryClosure8 : Function2<PotionIngredients, PluginLoadingContext, Unit> {
    override fun invoke(builtin: PotionIngredients, context: PluginLoadingContext) {
        builtin[ItemLibrary.vialOfWater] =
            PotionIngredient(
                PotionIngredient.Type.LIQUID,
                Colors.Liquid.water,
                SkillRequirements(ItemLibraryClosure8x1),
                1,
            )
    }
}
