package com.teltavel.rsmc.plugins.builtin.treasuretrails

import com.teltavel.rsmc.droptable.DropTables

// The ultra rare rewards: third age and gilded equipment
internal object BuiltinTreasureTrailsSharedClosure1x5 : (DropTables.Builder) -> Unit {
    override fun invoke(builder: DropTables.Builder) {
        builder.weighted("tt.thirdAge", 1f)
        builder.weighted("tt.gilded", 1f)
    }
}
