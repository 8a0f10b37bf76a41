/*
 * Registers potion ingredients per item, decoded with PotionIngredient.CODEC, and declares Skills
 * as a dependency.
 */
package com.teltavel.rsmc.skill.herblore.data

import com.teltavel.rsmc.plugins.api.data.ItemDataManager
import com.teltavel.rsmc.skill.Skills

object PotionIngredients : ItemDataManager<PotionIngredient>(PotionIngredient.CODEC) {
    override val dependencies = listOf(Skills)
}
