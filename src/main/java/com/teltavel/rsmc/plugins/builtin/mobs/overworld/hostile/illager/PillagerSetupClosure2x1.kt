/*
 * Fills a drop-table builder with the shared mob.illager entry at 342 and two crossbow sets,
 * bronze at 100 and iron at 70.
 */
package com.teltavel.rsmc.plugins.builtin.mobs.overworld.hostile.illager

import com.teltavel.rsmc.droptable.DropTables
import com.teltavel.rsmc.droptable.drops
import com.teltavel.rsmc.library.item.ItemLibrary

internal object PillagerSetupClosure2x1 : (DropTables.Builder) -> Unit {
    override fun invoke(builder: DropTables.Builder) {
        with(builder) {
            "mob.illager".weighted(342f)
            val metal = ItemLibrary.metal
            val m = metal.bronze
            // The listOf groups the crossbow and its bolts into a single weighted entry, so they
            // are picked together.
            listOf(m.crossbow.strung.drops(), m.bolt.drops(4, 8)).weighted(100f)
            val i = metal.iron
            listOf(i.crossbow.strung.drops(), i.bolt.drops(4, 8)).weighted(70f)
        }
    }
}
