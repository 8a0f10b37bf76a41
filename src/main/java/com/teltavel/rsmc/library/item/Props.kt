/*
 * Supplies ready-made Item.Properties: one for each creative tab through getProps, a bare set, and
 * single-stack and no-repair variants built on the bare set.
 */
package com.teltavel.rsmc.library.item

import com.teltavel.rsmc.library.itemgroup.ItemGroups
import net.minecraft.world.item.Item

object Props {
    /**
     * This is a getter, so getProps is called again on every read.
     */
    val cooking
        get() = getProps(ItemGroups.cooking)
    val smithing
        get() = getProps(ItemGroups.smithing)
    val crafting
        get() = getProps(ItemGroups.crafting)
    val magic
        get() = getProps(ItemGroups.magic)
    val herblore
        get() = getProps(ItemGroups.herblore)
    val farming
        get() = getProps(ItemGroups.farming)
    val fletching
        get() = getProps(ItemGroups.fletching)
    val tools
        get() = getProps(ItemGroups.tools)
    /**
     * Returns a new Item.Properties on every read, so chaining calls onto it never changes a
     * shared instance.
     */
    val empty: Item.Properties
        get() = Item.Properties()
    val singleStack
        get() = empty.m_41487_(1)
    val noRepair
        get() = empty.setNoRepair()
    /**
     * Applies the same m_41487_(1) call as singleStack, on top of noRepair.
     */
    val noRepairTool
        get() = noRepair.m_41487_(1)
}
