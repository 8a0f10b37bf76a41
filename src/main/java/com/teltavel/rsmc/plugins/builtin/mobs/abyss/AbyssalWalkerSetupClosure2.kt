/*
 * Fills drop tables for the walker: the primary key gets an ashes entry built with 250, and the
 * secondary key points at "mob.abyssal".
 */
package com.teltavel.rsmc.plugins.builtin.mobs.abyss

import com.teltavel.rsmc.droptable.DropTables
import com.teltavel.rsmc.droptable.ashes
import com.teltavel.rsmc.plugins.builtin.mobs.BasicDrops

object AbyssalWalkerSetupClosure2 : (BasicDrops, DropTables) -> Unit {
    override fun invoke(drops: BasicDrops, tables: DropTables) {
        tables[drops.primary] = ashes(250)
        tables[drops.secondary] = "mob.abyssal"
    }
}
