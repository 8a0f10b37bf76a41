/*
 * Fills piglin drop tables from the BasicDrops keys: the primary key gets the "mob.bones" entry,
 * and the secondary table gets weighted entries for leather armour, throwing knives, ore spirits,
 * runes, coins, a recycler, unidentified herbs and "mob.gems".
 */
package com.teltavel.rsmc.plugins.builtin.mobs.nether

import com.teltavel.rsmc.droptable.DropTables
import com.teltavel.rsmc.droptable.drops
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.library.kit.getSpirits
import com.teltavel.rsmc.plugins.builtin.mobs.BasicDrops

internal object PiglinSetupClosure2 : (BasicDrops, DropTables) -> Unit {
  override fun invoke(drops: BasicDrops, dropTables: DropTables) {
    dropTables[drops.primary] = "mob.bones"
    dropTables.invoke(drops.secondary) {
      with(ItemLibrary) {
        // Armour adds 5 per common leather item and 1 per highland one. This is on top of a fixed
        // 86 from the other entries (knives 20, ores 5, runes 4, the rest 57).
        leather.common.armorItems.forEach {
          weighted(it, 5f)
        }
        leather.highland.armorItems.forEach {
          weighted(it, 1f)
        }
        weighted(metal.iron.throwingKnife.drops(5, 15), 10f)
        weighted(metal.steel.throwingKnife.drops(5, 10), 5f)
        weighted(metal.mithril.throwingKnife.drops(2, 5), 3f)
        weighted(metal.adamant.throwingKnife.drops(1, 3), 2f)
        ore.apply {
          weighted(iron.getSpirits(), 2f)
          weighted(coal.getSpirits(), 2f)
          weighted(mithril.getSpirits(), 1f)
        }
        rune.apply {
          weighted(chaos.rune.drops(8), 1f)
          weighted(cosmic.rune.drops(4), 1f)
          weighted(nature.rune.drops(12), 1f)
          weighted(law.rune.drops(4), 1f)
        }
        // At 45, coins are the largest single weight, over half of that fixed 86.
        weighted(coin.drops(15, 50), 45f)
        weighted(recycler.drops(announce = true), 1f)
        weighted(unidentifiedHerb, 10f)
        weighted("mob.gems", 1f)
      }
    }
  }
}
