/*
 * Picks the guthan armor models out of the Barrows model group passed in.
 */
package com.teltavel.rsmc.library.item.kits

import com.teltavel.rsmc.item.model.armor.ArmorModels
import com.teltavel.rsmc.item.model.armor.BarrowsArmorModels

internal object BarrowsItemsGuthanClosure2 : (ArmorModels.Barrows) -> BarrowsArmorModels by { it.guthan }
