/*
 * Registers PlayerSetupClosure as a builtin on MobVariants, so it runs on each plugin load.
 */
package com.teltavel.rsmc.plugins.builtin.mobs

import com.teltavel.rsmc.mobvariant.MobVariants
import com.teltavel.rsmc.plugins.api.BuiltinPlugin
import com.teltavel.rsmc.plugins.api.data.builtin

class Player : BuiltinPlugin {
    override fun setup() {
        MobVariants.builtin(PlayerSetupClosure)
    }
}
