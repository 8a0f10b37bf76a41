package com.teltavel.rsmc.plugins.builtin.treasuretrails

import com.teltavel.rsmc.droptable.DropTables

// The standard rewards: the plain armour of the difficulty's materials and the difficulty's own rewards
internal class BuiltinTreasureTrailsGenerateTablesClosure3(
    private val ranks: List<String>,
    private val rest: DropTables.Builder.() -> Unit,
) : (DropTables.Builder) -> Unit {
    override fun invoke(builder: DropTables.Builder) {
        ranks.forEach { builder.weighted("tt.$it", 1f) }
        builder.rest()
    }
}
