/*
 * Registers the ender dragon at setup. A variant closure goes to MobVariants, and a drop closure
 * goes to the companion BasicDrops("ender_dragon") through its invoke operator.
 */
package com.teltavel.rsmc.plugins.builtin.mobs.end

import com.teltavel.rsmc.mobvariant.MobVariants
import com.teltavel.rsmc.plugins.api.BuiltinPlugin
import com.teltavel.rsmc.plugins.api.data.builtin
import com.teltavel.rsmc.plugins.builtin.mobs.BasicDrops

class EnderDragon : BuiltinPlugin {
    override fun setup() {
        MobVariants.builtin(EnderDragonSetupClosure)
        drops(EnderDragonSetupClosure2)
    }

    companion object {
        val drops = BasicDrops("ender_dragon")
    }
}
