/*
 * Piglin plugin. At setup its variant closure goes to MobVariants, and its drop closure goes to
 * the companion BasicDrops("piglin"), which receives it through its invoke operator.
 */
package com.teltavel.rsmc.plugins.builtin.mobs.nether

import com.teltavel.rsmc.mobvariant.MobVariants
import com.teltavel.rsmc.plugins.api.BuiltinPlugin
import com.teltavel.rsmc.plugins.api.data.builtin
import com.teltavel.rsmc.plugins.builtin.mobs.BasicDrops

class Piglin : BuiltinPlugin {
    override fun setup() {
        MobVariants.builtin(PiglinSetupClosure)
        drops(PiglinSetupClosure2)
    }

    companion object {
        val drops = BasicDrops("piglin")
    }
}
