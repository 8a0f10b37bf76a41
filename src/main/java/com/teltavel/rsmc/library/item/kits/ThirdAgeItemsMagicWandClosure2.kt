/*
 * Function object that turns item properties into a basic staff item, passing them straight to
 * ItemStaffBasic.
 */
package com.teltavel.rsmc.library.item.kits

import com.teltavel.rsmc.item.ItemStaffBasic
import net.minecraft.world.item.Item

internal object ThirdAgeItemsMagicWandClosure2 : (Item.Properties) -> ItemStaffBasic {
    override fun invoke(p1: Item.Properties) = ItemStaffBasic(p1)
}
