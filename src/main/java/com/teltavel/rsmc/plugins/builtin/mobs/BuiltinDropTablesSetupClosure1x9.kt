/*
 * Registers three seed item keys on a drop-table builder, each with the same weighted arguments,
 * 1f and 0f.
 */
package com.teltavel.rsmc.plugins.builtin.mobs

import com.teltavel.rsmc.droptable.DropTables

internal object BuiltinDropTablesSetupClosure1x9 : (DropTables.Builder) -> Unit {
    override fun invoke(builder: DropTables.Builder) {
        listOf("item.cropSeed", "item.herbSeed", "item.bushSeed")
            .forEach { builder.weighted(it, 1f, 0f) }
    }
}
