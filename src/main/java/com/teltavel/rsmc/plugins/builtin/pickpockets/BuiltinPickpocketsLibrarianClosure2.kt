/*
 * Builds the librarian table from coins, elemental and mind runes, and staves made with common
 * wood.
 */
package com.teltavel.rsmc.plugins.builtin.pickpockets

import com.teltavel.rsmc.droptable.DropTables
import com.teltavel.rsmc.droptable.drops
import com.teltavel.rsmc.library.item.ItemLibrary

internal object BuiltinPickpocketsLibrarianClosure2 : (DropTables.Builder) -> Unit {
    override fun invoke(make: DropTables.Builder) {
        make.weighted(ItemLibrary.coin.drops(10, 30), weight = 50f)
        // Each elemental kit adds two entries: its rune at weight 5 and its common-wood elemental
        // staff at weight 1.
        ItemLibrary.rune.elemental.forEach { kit ->
            make.weighted(kit.rune.drops(1, 8), weight = 5f)
            make.weighted(ItemLibrary.elementalStaff.getItem(ItemLibrary.wood.common, kit), weight = 1f)
        }
        make.weighted(ItemLibrary.rune.mind.rune.drops(1, 58), weight = 5f)
        make.weighted(ItemLibrary.staff.getItem(ItemLibrary.wood.common), weight = 2f)
    }
}
