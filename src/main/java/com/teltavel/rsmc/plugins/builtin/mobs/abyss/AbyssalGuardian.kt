/*
 * Registers the abyssal guardian's mob variant builtin and fills its drop tables,
 * "mob.abyssal_guardian100" and "mob.abyssal_guardian", through the shared BasicDrops instance.
 */
package com.teltavel.rsmc.plugins.builtin.mobs.abyss

import com.teltavel.rsmc.mobvariant.MobVariants
import com.teltavel.rsmc.plugins.api.BuiltinPlugin
import com.teltavel.rsmc.plugins.api.data.builtin
import com.teltavel.rsmc.plugins.builtin.mobs.BasicDrops

class AbyssalGuardian : BuiltinPlugin {
    override fun setup() {
        MobVariants.builtin(AbyssalGuardianSetupClosure)
        drops(AbyssalGuardianSetupClosure2)
    }

    companion object {
        val drops = BasicDrops("abyssal_guardian")
    }
}
