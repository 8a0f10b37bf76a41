/*
 * Registers the gem kits in a singleton KitSystem, pairing each gem with a bound reference to a
 * rune kit's rune member; building those references reads RuneKits, so initializing GemKits also
 * initializes RuneKits.
 */
package com.teltavel.rsmc.library.item.kits

import com.teltavel.rsmc.Colors
import com.teltavel.rsmc.library.kit.GemItemKit
import com.teltavel.rsmc.library.kit.KitSystem
import com.teltavel.rsmc.skill.slayer.SlayerGemData

object GemKits : KitSystem<GemItemKit>("gem") {
    val opal = register(GemItemKit("opal", 1.0, Colors.Gem.opal, RuneKits.mind::rune))
    val jade = register(GemItemKit("jade", 1.75, Colors.Gem.jade, RuneKits.body::rune))
    val topaz = register(GemItemKit("topaz", 2.5, Colors.Gem.topaz, RuneKits.chaos::rune))
    val sapphire = register(GemItemKit("sapphire", 3.25, Colors.Gem.sapphire, RuneKits.astral::rune))
    val emerald = register(GemItemKit("emerald", 4.0, Colors.Gem.emerald, RuneKits.nature::rune))
    val ruby = register(GemItemKit("ruby", 4.75, Colors.Gem.ruby, RuneKits.law::rune))
    val diamond = register(GemItemKit("diamond", 5.5, Colors.Gem.diamond, RuneKits.death::rune))
    val dragonstone = register(GemItemKit("dragonstone", 6.25, Colors.Gem.dragonstone, RuneKits.blood::rune))
    /**
     * Onyx alone passes the trailing arguments 3 and SlayerGemData.Type.UNCAPPED; the second
     * argument rises by 0.75 per gem from 1.0.
     */
    val onyx = register(GemItemKit("onyx", 7.0, Colors.Gem.onyx, RuneKits.soul::rune, 3, SlayerGemData.Type.UNCAPPED))
}
