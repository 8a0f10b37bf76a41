package com.teltavel.rsmc.plugins.builtin.pickpockets

import com.teltavel.rsmc.droptable.DropTables
import com.teltavel.rsmc.droptable.dropTable
import com.teltavel.rsmc.plugins.api.data.PluginLoadingContext

internal class BuiltinPickpocketsMakeClosure(
    private val makeTable: DropTables.Builder.() -> Unit,
    private val clue: String?,
    private val tableName: String
) : (DropTables, PluginLoadingContext) -> Unit {
    override fun invoke(db: DropTables, data: PluginLoadingContext) {
        val table = dropTable(makeTable)

        // With a clue the table is registered through a builder; otherwise it is stored directly.
        clue?.let {
            db(tableName, BuiltinPickpocketsMakeClosure1x1x1(table, it))
        } ?: db.set(
            tableName,
            table
        )
    }
}
