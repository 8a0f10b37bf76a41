/*
 * Supplies a liquid vial from the herblore properties, tinted with white first and the water
 * colour second.
 */
package com.teltavel.rsmc.library.item

import com.teltavel.rsmc.Colors
import com.teltavel.rsmc.item.ItemLiquidVial
import com.teltavel.rsmc.library.tint

internal object ItemLibraryVialOfWaterClosure2 : () -> ItemLiquidVial {
    override fun invoke() = ItemLiquidVial(Props.herblore).tint(0xFFFFFF, Colors.Liquid.water)
}
