/*
 * Manages ItemVariant data decoded with ItemVariant.CODEC and lists PotionIngredients as its
 * single dependency.
 */
package com.teltavel.rsmc.item.plugin.variant

import com.teltavel.rsmc.plugins.api.data.DataManager
import com.teltavel.rsmc.skill.herblore.data.PotionIngredients

object ItemVariants : DataManager<ItemVariant>(ItemVariant.CODEC) {
    override val dependencies = listOf(PotionIngredients)

}
