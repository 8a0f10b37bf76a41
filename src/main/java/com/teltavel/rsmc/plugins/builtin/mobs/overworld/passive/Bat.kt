/*
 * Bat plugin. At setup its variant closure goes to MobVariants, and its drop closure goes to the
 * companion BasicDrops("bat"), which receives it through its invoke operator.
 */
package com.teltavel.rsmc.plugins.builtin.mobs.overworld.passive

import com.teltavel.rsmc.mobvariant.MobVariants
import com.teltavel.rsmc.plugins.api.BuiltinPlugin
import com.teltavel.rsmc.plugins.api.data.builtin
import com.teltavel.rsmc.plugins.builtin.mobs.BasicDrops

class Bat : BuiltinPlugin {
    override fun setup() {
        MobVariants.builtin(BatSetupClosure)
        drops(BatSetupClosure2)
    }

    companion object {
        val drops = BasicDrops("bat")
    }
}
