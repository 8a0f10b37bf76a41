/*
 * Fills the black dragon drop tables on the builtin DropTables. The dragonFamilyDrops helper links
 * black leather to the adult and baby BasicDrops. A nested closure fills the adult secondary
 * table. The table under "mob.brutal_black_dragon" reuses that secondary table.
 */
package com.teltavel.rsmc.plugins.builtin.mobs.dragons.chromatic

import com.teltavel.rsmc.droptable.DropTables
import com.teltavel.rsmc.droptable.dropTable
import com.teltavel.rsmc.droptable.drops
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.plugins.api.data.PluginLoadingContext
import com.teltavel.rsmc.plugins.builtin.mobs.dragonFamilyDrops

internal object BlackDragonSetupClosure1x2 : (DropTables, PluginLoadingContext) -> Unit {
    override fun invoke(builtin: DropTables, it: PluginLoadingContext) {
        builtin.dragonFamilyDrops(ItemLibrary.leather.black, BlackDragon.adultDrops, BlackDragon.babyDrops)
        builtin(BlackDragon.adultDrops.secondary, BlackDragonSetupClosure1x2x1)
        // Brutal black dragons roll the adult table, with a chance at the dragon rares
        builtin("mob.brutal_black_dragon") {
            weighted(BlackDragon.adultDrops.secondary, 9f)
            // With weights 9 and 1, this inline table, built by dropTable and wrapped by drops(),
            // holds a tenth of the total weight.
            weighted(dropTable(BlackDragonSetupClosure1x2x2x1).drops(), 1f)
        }
    }
}
