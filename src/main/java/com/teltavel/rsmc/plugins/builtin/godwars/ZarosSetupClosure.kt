/*
 * Builds the Zaros boss drop table "gw.boss.zaros" from weighted entries covering runes, noted
 * resources, spirits, potions, coins and shared God Wars tables, then registers
 * "gw.bodyguard.zaros" using ZarosSetupClosure1x2. The object is itself the setup function, so the
 * loader calls it with the drop table registry and the loading context.
 */
package com.teltavel.rsmc.plugins.builtin.godwars

import com.teltavel.rsmc.droptable.DropTables
import com.teltavel.rsmc.droptable.drops
import com.teltavel.rsmc.droptable.noted
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.library.kit.getSpirits
import com.teltavel.rsmc.plugins.api.data.PluginLoadingContext

internal object ZarosSetupClosure : (DropTables, PluginLoadingContext) -> Unit {
    override fun invoke(builtin: DropTables, it: PluginLoadingContext) {
        // The weights in this block sum to 127f: 24 for blood, death and soul runes, 12 for the
        // elemental runes, and 91 for everything else.
        builtin("gw.boss.zaros") {
            weighted(ItemLibrary.rune.blood.rune.drops(84, 325), 8f)
            weighted(ItemLibrary.rune.death.rune.drops(85, 170), 8f)
            weighted(ItemLibrary.rune.soul.rune.drops(86, 227), 8f)
            weighted(ItemLibrary.rune.fire.rune.drops(210, 1655), 4f)
            weighted(ItemLibrary.rune.water.rune.drops(193, 1599), 4f)
            weighted(ItemLibrary.rune.air.rune.drops(123, 1365), 4f)
            weighted(ItemLibrary.rune.air.orb.noted(6, 20), 8f)
            weighted(ItemLibrary.gem.ruby.uncut.noted(3, 26), 8f)
            weighted(ItemLibrary.gem.diamond.uncut.noted(3, 17), 8f)
            weighted(ItemLibrary.ore.coal.getSpirits(23, 95), 4f)
            weighted(ItemLibrary.ore.rune.getSpirits(2, 28), 4f)
            weighted(ItemLibrary.metal.rune.bolt.drops(11, 29), 4f)
            // This is the only entry with a bare item and no quantity range, at the lowest weight
            // of 1f.
            weighted(ItemLibrary.metal.rune.sword, 1f)
            weighted(ItemLibrary.metal.dragon.unfinishedBolt.drops(12, 90), 8f)
            // The shark spirits and the snapegrass super potion are combined in a list and share a
            // single 8f weight.
            weighted(
                listOf(
                    ItemLibrary.fish.shark.getSpirits(3),
                    ItemLibrary.potion.makeSuperPotion(
                        ItemLibrary.crop.snapegrass.harvest,
                        ItemLibrary.potion.dose4
                    ).drops()
                ),
                8f
            )
            // The three super potions are grouped into one list and wrapped with drops(3), and the
            // whole group is weighted at 8f.
            weighted(
                listOf(
                    ItemLibrary.potion.makeSuperPotion(ItemLibrary.fruit.cherry.harvest, ItemLibrary.potion.dose4).drops(),
                    ItemLibrary.potion.makeSuperPotion(ItemLibrary.crop.limpwurt.harvest, ItemLibrary.potion.dose4).drops(),
                    ItemLibrary.potion.makeSuperPotion(ItemLibrary.berry.whiteberry.harvest, ItemLibrary.potion.dose4).drops()
                ).drops(3),
                8f
            )
            // Coins have the heaviest weight, 17f out of 127f.
            weighted(ItemLibrary.coin.drops(8539, 26748), 17f)
            // Inside GodWarsShared's scope, these entries name other tables by string key instead
            // of listing items.
            with(GodWarsShared) {
                weighted("gw.rare", 8f)
                weighted("gw.gem", 2f)
                weighted("gw.shard.boss", 1f)
                weighted("gw.hilt.zaros", 1f)
                weighted("gw.zaros.unique", 1f)
            }
        }
        builtin("gw.bodyguard.zaros", ZarosSetupClosure1x2)
    }
}
