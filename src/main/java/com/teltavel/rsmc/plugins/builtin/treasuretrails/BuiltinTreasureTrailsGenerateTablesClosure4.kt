package com.teltavel.rsmc.plugins.builtin.treasuretrails

import com.teltavel.rsmc.droptable.DropTables

// One reward roll of a difficulty: mostly standard rewards, sometimes trimmed armour, rarely the rare table
internal class BuiltinTreasureTrailsGenerateTablesClosure4(private val name: String) : (DropTables.Builder) -> Unit {
    override fun invoke(builder: DropTables.Builder) {
        builder.weighted("tt.$name.standard", 40f)
        builder.weighted("tt.$name.trim", 9f)
        builder.weighted("tt.$name.rare", 1f)
    }
}
