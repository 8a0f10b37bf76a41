/*
 * Fills a drop-table builder with the shared mob.illager entry at 342, a common-wood staff at 100
 * and a nested staff table at 70, for a total weight of 512.
 */
package com.teltavel.rsmc.plugins.builtin.mobs.overworld.hostile.illager

import com.teltavel.rsmc.droptable.DropTables
import com.teltavel.rsmc.droptable.dropTable
import com.teltavel.rsmc.library.item.ItemLibrary

internal object EvokerSetupClosure2x1 : (DropTables.Builder) -> Unit {
    override fun invoke(builder: DropTables.Builder) {
        with(builder) {
            "mob.illager".weighted(342f)
            val staff = ItemLibrary.staff
            val wood = ItemLibrary.wood
            staff.getItem(wood.common).weighted(100f)
            dropTable {
                val elemental = ItemLibrary.elementalStaff
                // Each elemental rune gets one oak staff at weight 1, so the runes share the
                // nested table equally.
                ItemLibrary.rune.elemental.forEach {
                    elemental.getItem(ItemLibrary.wood.oak, it).weighted(1f)
                }
            }.weighted(70f)
        }
    }
}
