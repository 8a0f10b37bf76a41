/*
 * Lets a script decide whether a stack matches. Wrapped forwards the call to a script function
 * named matches and passes the stack as a parameter named stack.
 */
package com.teltavel.rsmc.recipe.ingredient.matcher

import com.teltavel.rsmc.plugins.api.script.BaseScript
import com.teltavel.rsmc.plugins.api.script.InvocableScript
import com.teltavel.rsmc.plugins.api.script.WrappedScript
import com.teltavel.rsmc.plugins.api.script.getPolyBoolean
import com.teltavel.rsmc.plugins.api.script.invokeWithList
import net.minecraft.world.item.ItemStack

interface IngredientMatcherScript : BaseScript {

    fun matches(stack: ItemStack): Boolean = false

    class Wrapped(override val script: InvocableScript) : IngredientMatcherScript, WrappedScript {
        override fun matches(stack: ItemStack): Boolean {
            // A null result from the call or from getPolyBoolean falls back to the interface
            // default, false.
            return script.invokeWithList("matches") {
                listOf("stack" to stack)
            }?.getPolyBoolean() ?: super.matches(stack)
        }
    }
}
