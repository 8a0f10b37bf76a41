/*
 * Iron golem plugin. At setup it passes its variant closure to MobVariants and its drop closure to
 * the companion BasicDrops("iron_golem") through that object's invoke operator.
 */
package com.teltavel.rsmc.plugins.builtin.mobs.overworld.neutral

import com.teltavel.rsmc.mobvariant.MobVariants
import com.teltavel.rsmc.plugins.api.BuiltinPlugin
import com.teltavel.rsmc.plugins.api.data.builtin
import com.teltavel.rsmc.plugins.builtin.mobs.BasicDrops

class IronGolem : BuiltinPlugin {
    override fun setup() {
        MobVariants.builtin(IronGolemSetupClosure)
        drops(IronGolemSetupClosure2)
    }

    companion object {
        val drops = BasicDrops("iron_golem")
    }
}
