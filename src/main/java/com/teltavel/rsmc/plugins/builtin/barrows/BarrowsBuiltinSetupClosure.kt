/*
 * Registers the builtin barrows drop tables on a DropTables registry: two tables built by their
 * own closure objects, a chest table whose single entry is a BarrowsChest generator, and the
 * primary table. The chest refers to the "barrows.rare" and "mob.gems" tables by name rather than
 * holding them. In its reward list, the first RpCount numbers climb so that each entry starts one
 * above where the previous entry ended: 380 then 381, 1005 then 1006.
 */
package com.teltavel.rsmc.plugins.builtin.barrows

import com.teltavel.rsmc.droptable.DropTable
import com.teltavel.rsmc.droptable.DropTables
import com.teltavel.rsmc.droptable.drops
import com.teltavel.rsmc.item.stack
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.plugins.api.data.PluginLoadingContext
import com.teltavel.rsmc.util.IndexedList
import com.teltavel.rsmc.util.indexedListOf

/**
 * As a value of the two-argument function type, the object can be handed over wherever a setup
 * callback of that shape is taken.
 */
internal object BarrowsBuiltinSetupClosure : (DropTables, PluginLoadingContext) -> Unit {
    override fun invoke(builtin: DropTables, context: PluginLoadingContext) {
        builtin.invoke("barrows.tools", BarrowsBuiltinSetupClosure1x1)
        // The chest's last reward names this table, so rare rolls reach it through that entry.
        builtin.invoke("barrows.rare", BarrowsBuiltinSetupClosure1x2)
        // The static list given to DropTable is empty, and this block adds only one weighted
        // entry. Each roll of the chest table therefore lands on the generator's table.
        builtin.invoke("barrows.chest") {
            // The chest rolls the drops its generator makes from the player's barrows progress
            weighted(DropTable(IndexedList.empty(), indexedListOf(BarrowsChest(
                indexedListOf(
                    DynamicBarrowsDrop(
                        RpCount(1, 1),
                        RpCount(380, 760),
                        DynamicBarrowsDrop.Item(
                            ItemLibrary.coin.stack()
                        )
                    ),

                    DynamicBarrowsDrop(
                        RpCount(381, 253),
                        RpCount(480, 336),
                        DynamicBarrowsDrop.Item(
                            ItemLibrary.rune.mind.rune.stack()
                        )
                    ),

                    DynamicBarrowsDrop(
                        RpCount(481, 112),
                        RpCount(580, 139),
                        DynamicBarrowsDrop.Item(
                            ItemLibrary.rune.chaos.rune.stack()
                        )
                    ),

                    DynamicBarrowsDrop(
                        RpCount(581, 70),
                        RpCount(680, 83),
                        DynamicBarrowsDrop.Item(
                            ItemLibrary.rune.death.rune.stack()
                        )
                    ),

                    DynamicBarrowsDrop(
                        RpCount(681, 37),
                        RpCount(780, 43),
                        DynamicBarrowsDrop.Item(
                            ItemLibrary.rune.blood.rune.stack()
                        )
                    ),
                    DynamicBarrowsDrop(
                        RpCount(781, 35),
                        RpCount(880, 40),
                        DynamicBarrowsDrop.Item(
                            ItemLibrary.barrows.boltRack.stack()
                        )
                    ),
                    DynamicBarrowsDrop(
                        RpCount(881, 1),
                        RpCount(1005, 3),
                        DynamicBarrowsDrop.Item(
                            ItemLibrary.barrows.ancientBar.stack()
                        )
                    ),
                    DynamicBarrowsDrop(
                        RpCount(1006, 1),
                        RpCount(1011, 1),
                        DynamicBarrowsDrop.Table(
                            "mob.gems"
                        )
                    ),
                    DynamicBarrowsDrop(
                        RpCount(1012, 1),
                        RpCount(1012, 1),
                        DynamicBarrowsDrop.Table(
                            "barrows.rare"
                        )
                    )
                )
            ))).drops(), 1f)
        }
        // This table is keyed by a constant from BarrowsBuiltin rather than a literal name, and
        // its sole entry is ectoplasm at weight 1.
        builtin.invoke(BarrowsBuiltin.drops.primary) {
            ItemLibrary.ectoplasm.weighted(1f)
        }
    }
}
