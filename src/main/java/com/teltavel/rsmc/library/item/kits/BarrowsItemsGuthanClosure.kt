/*
 * Builds a melee weapon item from whatever item properties it is given.
 */
package com.teltavel.rsmc.library.item.kits

import com.teltavel.rsmc.item.ItemMeleeWeapon
import net.minecraft.world.item.Item

internal object BarrowsItemsGuthanClosure : (Item.Properties) -> ItemMeleeWeapon by ({ ItemMeleeWeapon(it) })
