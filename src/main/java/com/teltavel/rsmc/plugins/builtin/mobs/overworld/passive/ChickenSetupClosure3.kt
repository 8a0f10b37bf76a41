/*
 * Sets the primary drop table to three entries: the "mob.bones" entry, one item given the numbers
 * 5 and 15, and a second item.
 */
package com.teltavel.rsmc.plugins.builtin.mobs.overworld.passive

import com.teltavel.rsmc.droptable.DropTables
import com.teltavel.rsmc.droptable.drops
import com.teltavel.rsmc.plugins.builtin.mobs.BasicDrops
import net.minecraft.world.item.Items

internal object ChickenSetupClosure3 : (BasicDrops, DropTables) -> Unit {
    override fun invoke(drops: BasicDrops, tables: DropTables) {
        // The whole list goes to set in one call, so these three entries make up the table.
        tables.set(drops.primary, listOf(
            drops("mob.bones"),
            drops(Items.f_42402_, 5, 15),
            drops(Items.f_42581_),
        ))
    }
}
