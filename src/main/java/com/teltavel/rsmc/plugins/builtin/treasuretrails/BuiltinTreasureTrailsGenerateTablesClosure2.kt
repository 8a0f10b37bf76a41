package com.teltavel.rsmc.plugins.builtin.treasuretrails

import com.teltavel.rsmc.droptable.DropTables

// The rare rewards of a difficulty are the rewards of the next one
internal class BuiltinTreasureTrailsGenerateTablesClosure2(private val name: String, private val nextName: String) : (DropTables.Builder) -> Unit {
    override fun invoke(builder: DropTables.Builder) {
        builder.weighted("tt.$nextName", 1f)
    }
}
