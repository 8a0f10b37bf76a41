/*
 * Registers the ore kits with the "ore" KitSystem, one property per ore from copper to dragon.
 * Each kit takes a name, a number, a color from Colors.Ore, a smelting time in ticks and the
 * RSMCConfig.Ores entry of the same name. Unlike the metal kits, none refers to another kit, so
 * their order carries no initialization dependency.
 */
package com.teltavel.rsmc.library.item.kits

import com.teltavel.rsmc.Colors
import com.teltavel.rsmc.RSMCConfig
import com.teltavel.rsmc.library.kit.KitSystem
import com.teltavel.rsmc.library.kit.OreItemKit

@Suppress("UNUSED")
object OreKits : KitSystem<OreItemKit>("ore") {
    val copper = register(OreItemKit(
        "copper",
        1.0,
        Colors.Ore.copper,
        smeltingTicks = 20,
        config = RSMCConfig.Ores.copper,
    ))
    val tin = register(OreItemKit(
        "tin",
        1.0,
        Colors.Ore.tin,
        smeltingTicks = 20,
        config = RSMCConfig.Ores.tin,
    ))
    val iron = register(OreItemKit(
        "iron",
        2.0,
        Colors.Ore.iron,
        smeltingTicks = 60,
        config = RSMCConfig.Ores.iron,
    ))
    val silver = register(OreItemKit(
        "silver",
        2.3,
        Colors.Ore.silver,
        smeltingTicks = 100,
        config = RSMCConfig.Ores.silver,
    ))
    /**
     * Coal shares the 20 ticks of copper and tin even though its number, 3.0, is above the 2.0 of
     * iron at 60 ticks, so smelting time does not follow that number.
     */
    val coal = register(OreItemKit(
        "coal",
        3.0,
        Colors.Ore.coal,
        smeltingTicks = 20,
        config = RSMCConfig.Ores.coal,
    ))
    val gold = register(OreItemKit(
        "gold",
        3.7,
        Colors.Ore.gold,
        smeltingTicks = 100,
        config = RSMCConfig.Ores.gold,
    ))
    val mithril = register(OreItemKit(
        "mithril",
        4.0,
        Colors.Ore.mithril,
        smeltingTicks = 120,
        config = RSMCConfig.Ores.mithril,
    ))
    val adamant = register(OreItemKit(
        "adamant",
        5.0,
        Colors.Ore.adamant,
        smeltingTicks = 160,
        config = RSMCConfig.Ores.adamant,
    ))
    val rune = register(OreItemKit(
        "rune",
        6.0,
        Colors.Ore.rune,
        smeltingTicks = 200,
        config = RSMCConfig.Ores.rune,
    ))
    /**
     * Counted in game ticks at 20 per second, the 240 ticks here come to 12 seconds, twelve times
     * the 20 ticks of copper.
     */
    val dragon = register(OreItemKit(
        "dragon",
        7.0,
        Colors.Ore.dragon,
        smeltingTicks = 240,
        config = RSMCConfig.Ores.dragon,
    ))
}
