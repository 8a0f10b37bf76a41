/*
 * Sets the primary drop table of the given BasicDrops to the single value returned by bones(53).
 */
package com.teltavel.rsmc.plugins.builtin.mobs.overworld.passive

import com.teltavel.rsmc.droptable.DropTables
import com.teltavel.rsmc.droptable.bones
import com.teltavel.rsmc.plugins.builtin.mobs.BasicDrops

internal object BatSetupClosure2 : (BasicDrops, DropTables) -> Unit {
    override fun invoke(drops: BasicDrops, tables: DropTables) {
        tables.set(drops.primary, bones(53))
    }
}
