/*
 * Registers three crafting kits under the "crafting" system, silver, gold and ebony, with values
 * rising from 1.0 to 3.0 and colours taken from Colors.
 */
package com.teltavel.rsmc.library.item.kits

import com.teltavel.rsmc.Colors
import com.teltavel.rsmc.library.kit.CraftingItemKit
import com.teltavel.rsmc.library.kit.KitSystem

object CraftingKits : KitSystem<CraftingItemKit>("crafting") {
    val silver = register(CraftingItemKit("silver", 1.0, Colors.Ore.silver))
    val gold = register(CraftingItemKit("gold", 2.0, Colors.Metal.gold))
    val ebony = register(CraftingItemKit("ebony", 3.0, Colors.Ore.ebony))
}
