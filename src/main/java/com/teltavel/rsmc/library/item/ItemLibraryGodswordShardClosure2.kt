/*
 * Each invocation returns a new plain Item built from smithing properties given m_41487_(1).
 */
package com.teltavel.rsmc.library.item

import com.teltavel.rsmc.library.itemgroup.ItemGroups

import net.minecraft.world.item.Item

internal object ItemLibraryGodswordShardClosure2 : () -> Item {
    override fun invoke(): Item {
        return Item(ItemGroups.smithing.props.m_41487_(1))
    }
}
