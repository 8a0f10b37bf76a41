package com.teltavel.rsmc.plugins.builtin.block

import com.teltavel.rsmc.droptable.DropTables
import com.teltavel.rsmc.droptable.EMPTY_DROP

// Mining any ore has a small chance to turn up an uncut gem
internal object OreDropsSetupClosure1x1 : (DropTables.Builder) -> Unit {
    override fun invoke(builder: DropTables.Builder) {
        builder.weighted("item.uncutGem", 1f)
        builder.weighted(EMPTY_DROP, 255f)
    }
}
