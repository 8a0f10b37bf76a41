/*
 * Polar bear plugin. At setup it hands its variant closure to MobVariants and its drop closure to
 * the companion BasicDrops("polar_bear"), with no SlayerTasks call.
 */
package com.teltavel.rsmc.plugins.builtin.mobs.overworld.neutral

import com.teltavel.rsmc.mobvariant.MobVariants
import com.teltavel.rsmc.plugins.api.BuiltinPlugin
import com.teltavel.rsmc.plugins.api.data.builtin
import com.teltavel.rsmc.plugins.builtin.mobs.BasicDrops

class PolarBear : BuiltinPlugin {
    override fun setup() {
        MobVariants.builtin(PolarBearSetupClosure)
        drops(PolarBearSetupClosure2)
    }

    companion object {
        val drops = BasicDrops("polar_bear")
    }
}
