/*
 * At setup, registers the evoker's mob variant, then fills both its drop tables inline through
 * BasicDrops.
 */
package com.teltavel.rsmc.plugins.builtin.mobs.overworld.hostile.illager

import com.teltavel.rsmc.mobvariant.MobVariants
import com.teltavel.rsmc.plugins.api.BuiltinPlugin
import com.teltavel.rsmc.plugins.api.data.builtin
import com.teltavel.rsmc.plugins.builtin.mobs.BasicDrops

class Evoker : BuiltinPlugin {
    override fun setup() {
        MobVariants.builtin(EvokerSetupClosure)
        // mob.evoker100 is set to the table name mob.bones; mob.evoker is built by DropTables from
        // the closure.
        drops {
            set(primary, "mob.bones")
            invoke(secondary, EvokerSetupClosure2x1)
        }
    }

    companion object {
        val drops = BasicDrops("evoker")
    }
}
