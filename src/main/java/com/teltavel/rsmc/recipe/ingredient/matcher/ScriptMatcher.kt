/*
 * Accepts a stack when any of its decoded scripts accepts it, instead of comparing fixed items;
 * the codec maps a script list to and from the matcher.
 */
package com.teltavel.rsmc.recipe.ingredient.matcher

import com.teltavel.rsmc.codec.indexedList
import com.teltavel.rsmc.plugins.api.script.BaseScript
import com.teltavel.rsmc.util.IndexedList
import com.mojang.serialization.Codec
import net.minecraft.world.item.ItemStack

class ScriptMatcher(val scripts: IndexedList<IngredientMatcherScript>) : IngredientMatcher {
    override val items = emptyList<ItemStack>()

    override fun matches(stack: ItemStack): Boolean {
        // Stops at the first script that accepts the stack; with no scripts, nothing matches.
        return scripts.any { it.matches(stack) }
    }

    companion object {
        val CODEC: Codec<ScriptMatcher> = BaseScript.codec(IngredientMatcherScript::class).indexedList().xmap(::ScriptMatcher, ScriptMatcher::scripts)
    }
}
