/*
 * Adds weighted entries to a DropTables.Builder, in call order: the granite maul flagged for
 * announcement, adamant and rune gear, rune stacks, gold and rune ore spirits, noted essence and
 * bars, coins, ebony ore and the shared "mob.rare" table.
 */
package com.teltavel.rsmc.plugins.builtin.mobs.slayer

import com.teltavel.rsmc.droptable.DropTables
import com.teltavel.rsmc.droptable.drops
import com.teltavel.rsmc.droptable.noted
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.library.kit.getSpirits

/**
 * The weights here total 128.5, so the maul's 0.5 is 1/257 of that total. Fire runes appear twice,
 * at 75 and at 150, for a combined weight of 16.
 */
val GargoyleSetupClosure4x1: DropTables.Builder.() -> Unit = {

    // Granite maul
    weighted(ItemLibrary.graniteMaul.drops(announce = true), 0.5f)

    // Metal armour and weapons
    val metal = ItemLibrary.metal
    weighted(metal.adamant.legsTable, 4f)
    weighted(metal.rune.fullHelmet, 3f)
    weighted(metal.rune.greatsword, 2f)
    weighted(metal.adamant.boots, 1f)
    weighted(metal.rune.battleaxe, 1f)
    weighted(metal.rune.legsTable, 1f)

    // Runes
    val runes = ItemLibrary.rune
    weighted(runes.fire.rune.drops(75), 10f)
    weighted(runes.chaos.rune.drops(30), 8f)
    weighted(runes.fire.rune.drops(150), 6f)
    weighted(runes.death.rune.drops(15), 5f)

    // Resource spirits
    weighted(
        ItemLibrary.ore.gold.getSpirits(10, 20),
        10f
    )

    // Noted materials
    weighted(ItemLibrary.runeEssence.noted(150), 6f)
    weighted(ItemLibrary.metal.steel.bar.noted(15), 6f)
    weighted(ItemLibrary.crafting.gold.bar.noted(10, 15), 3f)
    weighted(ItemLibrary.metal.mithril.bar.noted(15), 2f)

    weighted(ItemLibrary.ore.rune.getSpirits(), 2f)

    // Currency
    val coin = ItemLibrary.coin
    weighted(coin.drops(400, 800), 28f)
    weighted(coin.drops(500, 1000), 20f)
    weighted(ItemLibrary.ebonyOre.drops(), 5f)

    // Rare drop table
    weighted("mob.rare", 5f)
}
