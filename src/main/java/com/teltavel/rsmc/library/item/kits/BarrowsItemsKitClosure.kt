/*
 * Invoking it applies the stored selector, such as the guthan or karil objects, to the
 * ArmorModels.Barrows group.
 */
package com.teltavel.rsmc.library.item.kits

import com.teltavel.rsmc.item.model.armor.ArmorModels
import com.teltavel.rsmc.item.model.armor.BarrowsArmorModels

internal class BarrowsItemsKitClosure(
    private val model: (ArmorModels.Barrows) -> BarrowsArmorModels
) : () -> BarrowsArmorModels by {
    model(ArmorModels.Barrows)
}
