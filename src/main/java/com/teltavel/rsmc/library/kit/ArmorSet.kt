package com.teltavel.rsmc.library.kit

import com.teltavel.rsmc.item.ItemArmor
import com.teltavel.rsmc.item.ItemCape
import net.minecraft.world.item.Item

/** The pieces of a kit's armour: five worn pieces, the shield and the cape. */
data class ArmorSet(
    val boots: ItemArmor,
    val legs: ItemArmor,
    val chest: ItemArmor,
    val head: ItemArmor,
    val gloves: ItemArmor,
    val shield: Item,
    val cape: ItemCape
) {
    val items: List<Item> get() = listOf(boots, legs, chest, head, gloves, shield, cape)
}
