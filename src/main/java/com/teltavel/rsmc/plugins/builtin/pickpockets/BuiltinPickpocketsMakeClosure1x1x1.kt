package com.teltavel.rsmc.plugins.builtin.pickpockets

import com.teltavel.rsmc.droptable.DropTable
import com.teltavel.rsmc.droptable.DropTables
import com.teltavel.rsmc.droptable.drops

// The pickpocket table and a roll on the clue table, both at once
internal class BuiltinPickpocketsMakeClosure1x1x1(private val table: DropTable, private val clue: String) : (DropTables.Builder) -> Unit {
    override fun invoke(builder: DropTables.Builder) {
        builder.weighted(listOf(table.drops(), clue.drops()), 1f)
    }
}
