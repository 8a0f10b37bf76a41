/*
 * Fills the drop table keyed by Sheep.drops.primary with a list of three entries: one built from
 * "mob.bones" and two item drops.
 */
package com.teltavel.rsmc.plugins.builtin.mobs.overworld.passive

import com.teltavel.rsmc.droptable.DropTables
import com.teltavel.rsmc.droptable.drops
import com.teltavel.rsmc.plugins.api.data.PluginLoadingContext
import net.minecraft.world.item.Items

internal object SheepSetupClosure3 : (DropTables, PluginLoadingContext) -> Unit {
    override fun invoke(tables: DropTables, ctx: PluginLoadingContext) {
        // SheepSetupClosure2 passes Sheep.drops to basicDrops, and Sheep.drops.primary is the key
        // this table uses.
        tables[Sheep.drops.primary] = listOf(
            drops("mob.bones"),
            drops(Items.f_41870_),
            drops(Items.f_42658_)
        )
    }
}
