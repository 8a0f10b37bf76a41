/*
 * Fills a builder with three item entries weighted 4, 2 and 1, so the first holds 4 of the 7 total
 * weight and the last holds 1.
 */
package com.teltavel.rsmc.plugins.builtin.pickpockets

import com.teltavel.rsmc.droptable.DropTables
import net.minecraft.world.item.Items

internal object BuiltinPickpocketsShepherdClosure2x1 : (DropTables.Builder) -> Unit {
    override fun invoke(builder: DropTables.Builder) {
        builder.weighted(Items.f_41870_, 4f)
        builder.weighted(Items.f_42658_, 2f)
        builder.weighted(Items.f_42574_, 1f)
    }
}
