/*
 * At setup, registers the squid's mob variant, then hands a drop closure directly to
 * DropTables.builtin. The companion's BasicDrops names tables mob.squid100 and mob.squid.
 */
package com.teltavel.rsmc.plugins.builtin.mobs.overworld.passive

import com.teltavel.rsmc.droptable.DropTables
import com.teltavel.rsmc.mobvariant.MobVariants
import com.teltavel.rsmc.plugins.api.BuiltinPlugin
import com.teltavel.rsmc.plugins.api.data.builtin
import com.teltavel.rsmc.plugins.builtin.mobs.BasicDrops

class Squid : BuiltinPlugin {
    override fun setup() {
        MobVariants.builtin(SquidSetupClosure)
        DropTables.builtin(SquidSetupClosure2)
    }

    companion object {
        val drops = BasicDrops("squid")
    }
}
