/*
 * Builds a table of variant stacks for a list of base items, finding each variant by the item's
 * registry name plus an underscore and the type.
 */
package com.teltavel.rsmc.plugins.builtin.treasuretrails

import com.teltavel.rsmc.droptable.DropTables
import com.teltavel.rsmc.droptable.drops
import com.teltavel.rsmc.item.plugin.variant.ItemVariants
import net.minecraft.world.item.Item

internal class BuiltinTreasureTrailsMakeSpecialSetTableClosure(
    private val items: Array<Item>,
    private val type: String,
) : (DropTables.Builder) -> Unit {
    override fun invoke(
        tables: DropTables.Builder,
    ) {
        tables.apply {
            items.forEach {
                // Items lacking a registry name, a matching variant or a stack are skipped, so the
                // table may hold fewer entries than items.
                it.registryName?.let { registry ->
                    ItemVariants.get("${registry}_$type")?.itemStack?.let { stack ->
                        drops(stack).let { drop -> weighted(drop, 1f) }
                    }
                }
            }
        }
    }
}
