package com.teltavel.rsmc.plugins.builtin.block

import com.teltavel.rsmc.droptable.DropTables
import com.teltavel.rsmc.library.kit.provider.SeedProvider

// A picked plant gives its seed back when broken
internal class FarmingDropsMakeForPickClosure2(private val kit: SeedProvider) : (DropTables.Builder) -> Unit {
    override fun invoke(builder: DropTables.Builder) {
        builder.weighted(kit.seed, 1f)
    }
}
