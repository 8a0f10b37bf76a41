/*
 * Sets up blue dragon drops: the shared dragon-family tables with blue leather, then the adult
 * secondary table and the brutal blue dragon table, each through its own closure.
 */
package com.teltavel.rsmc.plugins.builtin.mobs.dragons.chromatic

import com.teltavel.rsmc.droptable.DropTables
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.plugins.api.data.PluginLoadingContext
import com.teltavel.rsmc.plugins.builtin.mobs.dragonFamilyDrops

internal object BlueDragonSetupClosure1x2 : (DropTables, PluginLoadingContext) -> Unit {
    override fun invoke(builtin: DropTables, it: PluginLoadingContext) {
        builtin.dragonFamilyDrops(ItemLibrary.leather.blue, BlueDragon.adultDrops, BlueDragon.babyDrops)
        builtin(BlueDragon.adultDrops.secondary, BlueDragonSetupClosure1x2x1)
        // The brutal variant is addressed by a string key rather than a drop object.
        builtin("mob.brutal_blue_dragon", BlueDragonSetupClosure1x2x2)
    }
}
