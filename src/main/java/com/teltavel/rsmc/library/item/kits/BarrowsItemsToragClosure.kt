/*
 * Function object that turns item properties into a new melee weapon item by calling its
 * constructor.
 */
package com.teltavel.rsmc.library.item.kits

import com.teltavel.rsmc.item.ItemMeleeWeapon
import net.minecraft.world.item.Item

internal object BarrowsItemsToragClosure : (Item.Properties) -> ItemMeleeWeapon by ({ ItemMeleeWeapon(it) })
