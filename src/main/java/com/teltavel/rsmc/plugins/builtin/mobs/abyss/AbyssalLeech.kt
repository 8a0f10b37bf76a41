/*
 * Registers the abyssal leech at plugin setup: its mob-variant closure goes to MobVariants through
 * the builtin extension, and its drop closure goes to the companion BasicDrops("abyssal_leech")
 * through that object's invoke operator.
 */
package com.teltavel.rsmc.plugins.builtin.mobs.abyss

import com.teltavel.rsmc.mobvariant.MobVariants
import com.teltavel.rsmc.plugins.api.BuiltinPlugin
import com.teltavel.rsmc.plugins.api.data.builtin
import com.teltavel.rsmc.plugins.builtin.mobs.BasicDrops

class AbyssalLeech : BuiltinPlugin {
    override fun setup() {
        MobVariants.builtin(AbyssalLeechSetupClosure)
        drops(AbyssalLeechSetupClosure2)
    }

    companion object {
        val drops = BasicDrops("abyssal_leech")
    }
}
