/*
 * Sets the primary drop table to three entries: "mob.bones", the common hide from
 * ItemLibrary.leather and an item from Minecraft's Items.
 */
package com.teltavel.rsmc.plugins.builtin.mobs.overworld.passive

import com.teltavel.rsmc.droptable.DropTables
import com.teltavel.rsmc.droptable.drops
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.plugins.builtin.mobs.BasicDrops
import net.minecraft.world.item.Items

internal object CowSetupClosure3 : (BasicDrops, DropTables) -> Unit {
    override fun invoke(drops: BasicDrops, tables: DropTables) {
        // Unlike the chicken table, no entry here passes extra numbers to drops.
        tables.set(drops.primary, listOf(
            drops("mob.bones"),
            drops(ItemLibrary.leather.common.hide),
            drops(Items.f_42579_),
        ))
    }
}
