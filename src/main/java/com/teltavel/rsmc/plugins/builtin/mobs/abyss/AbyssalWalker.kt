/*
 * Registers the abyssal walker at setup. Its variant closure goes to MobVariants, and its drop
 * closure goes to the companion BasicDrops("abyssal_walker") through invoke.
 */
package com.teltavel.rsmc.plugins.builtin.mobs.abyss

import com.teltavel.rsmc.mobvariant.MobVariants
import com.teltavel.rsmc.plugins.api.BuiltinPlugin
import com.teltavel.rsmc.plugins.api.data.builtin
import com.teltavel.rsmc.plugins.builtin.mobs.BasicDrops

class AbyssalWalker : BuiltinPlugin {
    override fun setup() {
        MobVariants.builtin(AbyssalWalkerSetupClosure)
        drops(AbyssalWalkerSetupClosure2)
    }

    companion object {
        val drops = BasicDrops("abyssal_walker")
    }
}
