/*
 * Fills the Zaros bodyguard drop table with weighted entries: the nested shard table, runes,
 * bolts, shark, coins and a super potion.
 */
package com.teltavel.rsmc.plugins.builtin.godwars

import com.teltavel.rsmc.droptable.DropTables
import com.teltavel.rsmc.droptable.drops
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.library.kit.getSpirits

// The drops of Zaros' bodyguards
internal object ZarosSetupClosure1x2 : (DropTables.Builder) -> Unit {
    override fun invoke(builder: DropTables.Builder) = with(builder) {
        weighted(GodWarsShared.BODYGUARD_SHARD, 1f)
        weighted(ItemLibrary.rune.soul.rune.drops(5, 10), 8f)
        weighted(ItemLibrary.rune.death.rune.drops(5, 10), 8f)
        weighted(ItemLibrary.rune.blood.rune.drops(5, 10), 8f)
        weighted(ItemLibrary.metal.rune.bolt.drops(5, 10), 7f)
        weighted(ItemLibrary.fish.shark.getSpirits(3), 8f)
        // The weights total 108, so coins take 66 of 108, about 61 percent, and the shard table 1
        // of 108.
        weighted(ItemLibrary.coin.drops(1000, 1100), 66f)
        weighted(ItemLibrary.potion.makeSuperPotion(ItemLibrary.crop.snapegrass.harvest), 2f)
    }
}
