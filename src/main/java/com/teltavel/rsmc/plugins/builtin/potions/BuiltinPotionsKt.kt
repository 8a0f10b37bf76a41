/*
 * Builds one PotionIngredient entry from an item, a colour and an effect key, with a fixed
 * herblore requirement of 0 to 50.0.
 */
@file:JvmName("BuiltinPotionsKt")

package com.teltavel.rsmc.plugins.builtin.potions

import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.skill.herblore.data.PotionIngredient
import com.teltavel.rsmc.skill.herblore.data.PotionIngredients
import com.teltavel.rsmc.util.indexedListOf
import net.minecraft.world.item.Item

internal fun add(ingredients: PotionIngredients, item: Item, color: Int, effect: String?) {
    // A null effect, such as one from a missing skill, registers nothing for the item.
    if (effect != null) ingredients.set(
        item, PotionIngredient(
            PotionIngredient.Type.INGREDIENT, color, SkillRequirements {
                plusAssign(Skills.HERBLORE, 0 to 50.0)
            },
            effects = indexedListOf(effect)
        )
    )
}
