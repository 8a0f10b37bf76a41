package com.teltavel.rsmc.library.item.kits

import net.minecraft.world.item.CreativeModeTab
import net.minecraft.world.item.Item

// Third age items do not stack, and are never repaired
internal class ThirdAgeItemsThirdAgeItemClosure<T : Item>(
    private val supplier: (Item.Properties) -> T,
    private val tab: CreativeModeTab
) : () -> T {
    override fun invoke(): T = supplier(Item.Properties().m_41491_(tab).m_41487_(1).setNoRepair())
}
