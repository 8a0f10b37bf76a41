/*
 * Fills both tables of a BasicDrops pair: the primary table gets the dragon bones entry, and the
 * secondary table is set to the plain key "mob.red_dragon" instead of a list of drops.
 */
package com.teltavel.rsmc.plugins.builtin.mobs.end

import com.teltavel.rsmc.droptable.DropTables
import com.teltavel.rsmc.droptable.drops
import com.teltavel.rsmc.plugins.builtin.mobs.BasicDrops

internal object EnderDragonSetupClosure2 : Function2<BasicDrops, DropTables, Unit> {
  override fun invoke(mobDrops: BasicDrops, tables: DropTables) {
    tables.set(mobDrops.primary, "mob.dragonBones".drops())
    tables.set(mobDrops.secondary, "mob.red_dragon")
  }
}
