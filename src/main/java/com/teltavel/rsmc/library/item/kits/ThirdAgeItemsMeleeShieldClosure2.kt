/*
 * Function object that turns item properties into a melee weapon item, passing them straight to
 * ItemMeleeWeapon.
 */
package com.teltavel.rsmc.library.item.kits

import com.teltavel.rsmc.item.ItemMeleeWeapon
import net.minecraft.world.item.Item

internal object ThirdAgeItemsMeleeShieldClosure2 : (Item.Properties) -> ItemMeleeWeapon {
    override fun invoke(p1: Item.Properties) = ItemMeleeWeapon(p1)
}
