/*
 * Extends the basic staff with a wood material stored in the stack's tag under the key "wood".
 * getItem builds one stack per wood kit, and m_6787_ lists a stack for every entry of
 * ItemLibrary.wood. The display name, maximum damage and level are then read back through
 * stack.staffWood, falling back to the superclass value or to zero when no wood is present.
 */
package com.teltavel.rsmc.item

import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.library.kit.WoodItemKit
import com.teltavel.rsmc.util.translate

import net.minecraft.core.NonNullList
import net.minecraft.network.chat.Component
import net.minecraft.world.item.CreativeModeTab
import net.minecraft.world.item.Item.Properties
import net.minecraft.world.item.ItemStack

class ItemStaff(properties: Properties): ItemStaffBasic(properties) {

    override fun m_6787_(group: CreativeModeTab, items: NonNullList<ItemStack>) {
        // Adds nothing unless m_41389_ accepts the given group.
        if (!m_41389_(group)) return
        for (it in ItemLibrary.wood)
            items.add(getItem(it))
    }

    override fun m_7626_(stack: ItemStack): Component {
        val materialName = stack.staffWood?.materialName
        // The wood's material name is translated under "staff.rsmc.<name>" and passed as an
        // argument to the translation of the stack's own key.
        if (materialName != null) return translate(stack.m_41778_(), translate("staff.rsmc.$materialName"))
        return super.m_7626_(stack)
    }

    override fun getMaxDamage(stack: ItemStack): Int {
        val staffWood = stack.staffWood
        // Durability comes from the wood's maxUses, so different woods wear out at different
        // rates.
        return if (staffWood != null) staffWood.maxUses else super.getMaxDamage(stack)
    }

    fun getItem(wood: WoodItemKit) = stack(setupTag = ItemStaffGetItemClosure(wood))

    companion object {
        private const val KEY_WOOD = "wood"

        fun getWood(stack: ItemStack): WoodItemKit? {
            // A stack without a tag yields null at once; otherwise the stored string is looked up
            // in ItemLibrary.wood, which also gives null when no kit matches.
            val string = stack.m_41783_()?.m_128461_(KEY_WOOD) ?: return null
            return ItemLibrary.wood[string]
        }

        fun getLevel(stack: ItemStack): Int {
            val wood = stack.staffWood
            // A staff without a wood reports level 0.
            return wood?.usageLevel ?: 0
        }
    }

}
