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
        cooldown = 20,
        scriptConfig = RSMCConfig.Ores.copper,
    ))
    val tin = register(OreItemKit(
        "tin",
        1.0,
        Colors.Ore.tin,
        cooldown = 20,
        scriptConfig = RSMCConfig.Ores.tin,
    ))
    val iron = register(OreItemKit(
        "iron",
        2.0,
        Colors.Ore.iron,
        cooldown = 60,
        scriptConfig = RSMCConfig.Ores.iron,
    ))
    val silver = register(OreItemKit(
        "silver",
        2.3,
        Colors.Ore.silver,
        cooldown = 100,
        scriptConfig = RSMCConfig.Ores.silver,
    ))
    val coal = register(OreItemKit(
        "coal",
        3.0,
        Colors.Ore.coal,
        cooldown = 20,
        scriptConfig = RSMCConfig.Ores.coal,
    ))
    val gold = register(OreItemKit(
        "gold",
        3.7,
        Colors.Ore.gold,
        cooldown = 100,
        scriptConfig = RSMCConfig.Ores.gold,
    ))
    val mithril = register(OreItemKit(
        "mithril",
        4.0,
        Colors.Ore.mithril,
        cooldown = 120,
        scriptConfig = RSMCConfig.Ores.mithril,
    ))
    val adamant = register(OreItemKit(
        "adamant",
        5.0,
        Colors.Ore.adamant,
        cooldown = 160,
        scriptConfig = RSMCConfig.Ores.adamant,
    ))
    val rune = register(OreItemKit(
        "rune",
        6.0,
        Colors.Ore.rune,
        cooldown = 200,
        scriptConfig = RSMCConfig.Ores.rune,
    ))
    val dragon = register(OreItemKit(
        "dragon",
        7.0,
        Colors.Ore.dragon,
        cooldown = 240,
        scriptConfig = RSMCConfig.Ores.dragon,
    ))
}
