/*
 * Collects dragon armour, tools and weapons, black leather armour and onyx armour. For each item
 * it looks up a variant keyed by the item's registry name plus "_gilded", then adds each variant
 * found as a separate entry with weight 1f.
 */
package com.teltavel.rsmc.plugins.builtin.treasuretrails

import com.teltavel.rsmc.droptable.DropTables
import com.teltavel.rsmc.droptable.drops
import com.teltavel.rsmc.item.plugin.variant.ItemVariants
import com.teltavel.rsmc.library.item.ItemLibrary

internal object BuiltinTreasureTrailsSharedClosure1x4 : (DropTables.Builder) -> Unit {
    override fun invoke(builder: DropTables.Builder) {
        ItemLibrary.metal.dragon.armorItems
            .plus(ItemLibrary.metal.dragon.toolSet.items)
            .plus(ItemLibrary.metal.dragon.weapons)
            .plus(ItemLibrary.leather.black.armorItems)
            .plus(ItemLibrary.gem.onyx.armorItems)
            .forEach { item ->
                // Only items with a registered "_gilded" variant are added
                item.registryName?.let {
                    // A null registry name also short-circuits to null here, so unnamed items are
                    // skipped just like items lacking a variant.
                    ItemVariants.get("${it}_gilded")?.itemStack
                }?.drops()?.let {
                    builder.weighted(
                        it,
                        1f
                    )
                }
            }
    }
}
