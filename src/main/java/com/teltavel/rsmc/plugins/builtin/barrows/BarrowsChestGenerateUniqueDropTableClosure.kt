package com.teltavel.rsmc.plugins.builtin.barrows

import com.teltavel.rsmc.droptable.DropTables
import com.teltavel.rsmc.droptable.drops
import com.teltavel.rsmc.library.kit.BarrowsItemKit

/** One entry for each item of the kits of the slain brothers, announced when it drops. */
internal class BarrowsChestGenerateUniqueDropTableClosure(private val kits: List<BarrowsItemKit>) : (DropTables.Builder) -> Unit {
    override fun invoke(builder: DropTables.Builder) {
        kits.forEach { kit ->
            kit.items.forEach { builder.weighted(it.drops(announce = true), 1f) }
        }
    }
}
