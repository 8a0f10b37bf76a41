/*
 * Builds red dragon loot when invoked: a shared dragon-family helper sets up the adult and baby
 * drops with red leather, then two further closures fill extra tables.
 */
package com.teltavel.rsmc.plugins.builtin.mobs.dragons.chromatic

import com.teltavel.rsmc.droptable.DropTables
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.plugins.api.data.PluginLoadingContext
import com.teltavel.rsmc.plugins.builtin.mobs.dragonFamilyDrops

internal object RedDragonSetupClosure1x2 : (DropTables, PluginLoadingContext) -> Unit {
    override fun invoke(dropTables: DropTables, context: PluginLoadingContext) {
        dragonFamilyDrops(
            dropTables,
            ItemLibrary.leather.red,
            RedDragon.adultDrops,
            RedDragon.babyDrops,
        )

        dropTables.invoke(RedDragon.adultDrops.secondary, RedDragonSetupClosure1x2x1)
        // The brutal variant's table is addressed by a fixed string key, not by a field of
        // RedDragon.
        dropTables.invoke("mob.brutal_red_dragon", RedDragonSetupClosure1x2x2)
    }
}
