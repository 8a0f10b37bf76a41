/*
 * Decides whether a player may use a recipe, allowing everyone unless overridden; Wrapped hands
 * that decision to a script function.
 */
package com.teltavel.rsmc.recipe

import com.teltavel.rsmc.plugins.api.script.BaseScript
import com.teltavel.rsmc.plugins.api.script.InvocableScript
import com.teltavel.rsmc.plugins.api.script.WrappedScript
import com.teltavel.rsmc.plugins.api.script.getPolyBoolean
import com.teltavel.rsmc.plugins.api.script.invokeWithList
import com.teltavel.rsmc.scripting.EntityWrapper

interface SecondaryRecipeScript: BaseScript {
    fun canAccess(player: EntityWrapper): Boolean = true

    class Wrapped(override val script: InvocableScript): SecondaryRecipeScript, WrappedScript {
        /**
         * Passes the player under the name player; if either the call or the boolean conversion
         * gives null, the default true is returned.
         */
        override fun canAccess(player: EntityWrapper): Boolean =
            script.invokeWithList("canAccess") { listOf("player" to player) }?.getPolyBoolean()
                ?: super.canAccess(player)
    }
}
