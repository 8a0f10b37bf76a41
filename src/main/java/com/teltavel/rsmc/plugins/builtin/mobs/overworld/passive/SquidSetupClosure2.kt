/*
 * Sets the drop table at Squid.drops.primary to one item drop built from Items.f_42532_ with
 * bounds 1 and 3.
 */
package com.teltavel.rsmc.plugins.builtin.mobs.overworld.passive

import com.teltavel.rsmc.droptable.DropTables
import com.teltavel.rsmc.droptable.drops
import com.teltavel.rsmc.plugins.api.data.PluginLoadingContext
import net.minecraft.world.item.Items

internal object SquidSetupClosure2 : (DropTables, PluginLoadingContext) -> Unit {
    override fun invoke(tables: DropTables, ctx: PluginLoadingContext) {
        // This stores a single drops(...) result, not a list like the sheep table.
        tables[Squid.drops.primary] = drops(Items.f_42532_, 1, 3)
    }
}
