/*
 * Drop closure for the cave spider. The primary table is assigned a fixed list of two vanilla item
 * drops, and a nested closure fills the secondary table under drops.secondary.
 */
package com.teltavel.rsmc.plugins.builtin.mobs.overworld.hostile

import com.teltavel.rsmc.droptable.DropTables
import com.teltavel.rsmc.droptable.drops
import com.teltavel.rsmc.plugins.builtin.mobs.BasicDrops
import net.minecraft.world.item.Items

internal object CaveSpiderSetupClosure4 : (BasicDrops, DropTables) -> Unit {
    override fun invoke(drops: BasicDrops, tables: DropTables) {
        tables[drops.primary] = listOf(Items.f_42401_.drops(), Items.f_42591_.drops())
        tables(drops.secondary, CaveSpiderSetupClosure4x1)
    }
}
