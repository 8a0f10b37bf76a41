/*
 * Fills a weighted drop table for slimes with metal gear, water and earth runes, coins, an item, a
 * gold bar and the "mob.gems" entry. The weights add up to 128 (14 metal, 8 runes, 100 coins and
 * item, 6 bar and gems), so coins carry 89 of the 128.
 */
package com.teltavel.rsmc.plugins.builtin.mobs.overworld.hostile

import com.teltavel.rsmc.droptable.DropTables
import com.teltavel.rsmc.droptable.drops
import com.teltavel.rsmc.library.item.ItemLibrary
import net.minecraft.world.item.Items

internal val SlimeSetupClosure4x1: DropTables.Builder.() -> Unit = {
    with(ItemLibrary.metal) {
        weighted(iron.sword, 7f)
        weighted(bronze.hatchet, 3f)
        weighted(iron.shield, 2f)
        weighted(bronze.fullHelmet, 1f)
        weighted(iron.boots, 1f)
    }

    with(ItemLibrary.rune) {
        weighted(water.rune.drops(15), 5f)
        weighted(earth.rune.drops(5), 3f)
    }

    weighted(ItemLibrary.coin.drops(1, 46), 89f)
    weighted(Items.f_42000_, 11f)

    weighted(ItemLibrary.crafting.gold.bar, 2f)
    weighted("mob.gems", 4f)
}
