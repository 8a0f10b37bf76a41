/*
 * Registers fifteen herb kits under the "herb" system in the order they are declared. Each has a
 * name, a decimal value and a colour, and unlike the berry and crop kits there is no whole-number
 * argument.
 */
package com.teltavel.rsmc.library.item.kits

import com.teltavel.rsmc.library.kit.HerbItemKit
import com.teltavel.rsmc.library.kit.KitSystem

object HerbKits : KitSystem<HerbItemKit>("herb") {
    /**
     * The decimal value rises with every entry, from 1.4 for guam to 12.4 for fellstalk.
     */
    val guam = register(HerbItemKit("guam", 1.4, 0x7FA63A))
    val marrentill = register(HerbItemKit("marrentill", 1.6, 0x5E9E4F))
    val tarromin = register(HerbItemKit("tarromin", 2.4, 0x9DB04A))
    val harralander = register(HerbItemKit("harralander", 3.5, 0x6E8E2E))
    val ranarr = register(HerbItemKit("ranarr", 4.1, 0x4C8C4C))
    val toadflax = register(HerbItemKit("toadflax", 4.75, 0x8CA85A))
    val irit = register(HerbItemKit("irit", 6.0, 0xA0B85C))
    val avantoe = register(HerbItemKit("avantoe", 7.0, 0x5AA070))
    val kwuarm = register(HerbItemKit("kwuarm", 7.75, 0x507A34))
    val snapdragon = register(HerbItemKit("snapdragon", 8.4, 0x9C3E3E))
    val cadantine = register(HerbItemKit("cadantine", 9.1, 0x3E7A5A))
    val lantadyme = register(HerbItemKit("lantadyme", 9.4, 0x6A9A2A))
    /**
     * The kit name uses an underscore, "dwarf_weed", while the field is named dwarfWeed.
     */
    val dwarfWeed = register(HerbItemKit("dwarf_weed", 9.75, 0x4A6A2A))
    val torstol = register(HerbItemKit("torstol", 10.4, 0x8A7A3A))
    val fellstalk = register(HerbItemKit("fellstalk", 12.4, 0x5A4A6A))
}
