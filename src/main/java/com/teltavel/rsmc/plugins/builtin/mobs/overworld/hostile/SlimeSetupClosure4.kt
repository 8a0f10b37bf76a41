/*
 * Drop closure for the slime. The primary table is assigned a single vanilla item drop built with
 * drops(1, 2) rather than a list, and a nested closure fills the secondary table.
 */
package com.teltavel.rsmc.plugins.builtin.mobs.overworld.hostile

import com.teltavel.rsmc.droptable.DropTables
import com.teltavel.rsmc.droptable.drops
import com.teltavel.rsmc.plugins.builtin.mobs.BasicDrops
import net.minecraft.world.item.Items

internal object SlimeSetupClosure4 : (BasicDrops, DropTables) -> Unit {
    override fun invoke(drops: BasicDrops, tables: DropTables) {
        tables[drops.primary] = Items.f_42518_.drops(1, 2)
        tables(drops.secondary, SlimeSetupClosure4x1)
    }
}
