/*
 * Wraps a registered block in a BlockItem when invoked. It waits until then to call
 * register.get(), casts that value to Block, and passes the nullable group to m_41491_.
 */
package com.teltavel.rsmc.library.item

import net.minecraft.world.item.BlockItem
import net.minecraft.world.item.CreativeModeTab
import net.minecraft.world.item.Item
import net.minecraft.world.level.block.Block
import net.minecraftforge.registries.RegistryObject

internal class ItemLibraryBlockClosure(private val register: RegistryObject<*>, private val group: CreativeModeTab?) : () -> BlockItem {
    override fun invoke(): BlockItem {
        return BlockItem(register.get() as Block, Item.Properties().m_41491_(group))
    }
}
