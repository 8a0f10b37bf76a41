/*
 * Drop closure for the magma cube. The primary table is assigned a fixed two-entry list, ashes(30)
 * plus one vanilla item's drops(), and a nested closure fills the table under drops.secondary.
 */
package com.teltavel.rsmc.plugins.builtin.mobs.nether

import com.teltavel.rsmc.droptable.DropTables
import com.teltavel.rsmc.droptable.ashes
import com.teltavel.rsmc.droptable.drops
import com.teltavel.rsmc.plugins.builtin.mobs.BasicDrops
import net.minecraft.world.item.Items

internal object MagmaCubeSetupClosure4 : (BasicDrops, DropTables) -> Unit {
    override fun invoke(drops: BasicDrops, tables: DropTables) {
        tables[drops.primary] = listOf(ashes(30), Items.f_42542_.drops())
        tables(drops.secondary, MagmaCubeSetupClosure4x1)
    }
}
