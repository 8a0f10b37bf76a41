/*
 * Sets the primary drop table to a fixed list of three unweighted entries: one keyed by a string
 * and two taken from the item library.
 */
package com.teltavel.rsmc.plugins.builtin.mobs.overworld.neutral

import com.teltavel.rsmc.droptable.DropTables
import com.teltavel.rsmc.droptable.drops
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.plugins.builtin.mobs.BasicDrops

internal object PandaSetupClosure2 : (BasicDrops, DropTables) -> Unit {
    override fun invoke(basic: BasicDrops, dropTables: DropTables) {
        // Only the primary table is set, and no secondary entries are added.
        dropTables[basic.primary] = listOf(
            "mob.bigBones".drops(),
            ItemLibrary.kebbit.raw.drops(),
            ItemLibrary.leather.common.hide.drops()
        )
    }
}
