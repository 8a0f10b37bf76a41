/*
 * Piglin brute plugin. At setup its variant closure goes to MobVariants, and its drop closure goes
 * to the companion BasicDrops("piglin_brute") through that object's invoke operator.
 */
package com.teltavel.rsmc.plugins.builtin.mobs.nether

import com.teltavel.rsmc.mobvariant.MobVariants
import com.teltavel.rsmc.plugins.api.BuiltinPlugin
import com.teltavel.rsmc.plugins.api.data.builtin
import com.teltavel.rsmc.plugins.builtin.mobs.BasicDrops

class PiglinBrute : BuiltinPlugin {
    override fun setup() {
        MobVariants.builtin(PiglinBruteSetupClosure)
        drops(PiglinBruteSetupClosure2)
    }

    companion object {
        val drops = BasicDrops("piglin_brute")
    }
}
