package com.teltavel.rsmc.plugins.builtin.mobs

import com.teltavel.rsmc.droptable.DropTables
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.library.kit.GemItemKit

/**
 * Adds the uncut gems as a drop tiered by each gem's tier value.
 */
class BuiltinDropTablesSetupClosure1x2(private val owner: BuiltinDropTables) : (DropTables.Builder) -> Unit {

    override fun invoke(builder: DropTables.Builder) {
        with (owner) {
            builder.tiered(ItemLibrary.gem, GemItemKit::tierValue, GemItemKit::uncut)
        }
    }

}
