/*
 * Fills the tables behind a BasicDrops pair: primary gets ashes(125) and secondary points to the
 * mob.abyssal table.
 */
package com.teltavel.rsmc.plugins.builtin.mobs.abyss

import com.teltavel.rsmc.droptable.DropTables
import com.teltavel.rsmc.droptable.ashes
import com.teltavel.rsmc.plugins.builtin.mobs.BasicDrops

object AbyssalGuardianSetupClosure2 : (BasicDrops, DropTables) -> Unit {
    override fun invoke(drops: BasicDrops, dropTables: DropTables) {
        dropTables[drops.primary] = ashes(125)
        dropTables[drops.secondary] = "mob.abyssal"
    }
}
