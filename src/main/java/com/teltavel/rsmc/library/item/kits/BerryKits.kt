/*
 * Registers eight berry kits under the "berry" system in the order they are declared; each kit
 * gets a name, a decimal value, a whole number and a colour.
 */
package com.teltavel.rsmc.library.item.kits

import com.teltavel.rsmc.library.kit.BerryItemKit
import com.teltavel.rsmc.library.kit.KitSystem

object BerryKits : KitSystem<BerryItemKit>("berry") {
    /**
     * The decimal value rises from 2.0 for redberry to 8.0 for poisonivy, and the whole number
     * steps from 5 to 7.
     */
    val redberry = register(BerryItemKit("redberry", 2.0, 5, 0xB22222))
    val blueberry = register(BerryItemKit("blueberry", 2.5, 5, 0x3A4FB0))
    val cadavaberry = register(BerryItemKit("cadavaberry", 3.2, 6, 0x7B3F8C))
    val blackberry = register(BerryItemKit("blackberry", 3.8, 6, 0x2B1E3A))
    val dwellberry = register(BerryItemKit("dwellberry", 4.6, 6, 0x3B5BA9))
    val jangerberry = register(BerryItemKit("jangerberry", 5.8, 7, 0x5FA83C))
    val whiteberry = register(BerryItemKit("whiteberry", 6.9, 7, 0xF0F0E8))
    val poisonivy = register(BerryItemKit("poisonivy", 8.0, 7, 0x4B6B2B))
}
