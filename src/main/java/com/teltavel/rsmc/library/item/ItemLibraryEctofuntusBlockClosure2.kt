/*
 * Supplies a new Block on each call, built from Material.f_76278_ with its property calls chained
 * on one Properties builder: m_60953_ gets a lambda that always returns 10, and m_60913_ gets -1
 * and 10000.
 */
package com.teltavel.rsmc.library.item

import net.minecraft.world.level.block.Block
import net.minecraft.world.level.block.state.BlockBehaviour
import net.minecraft.world.level.material.Material

internal object ItemLibraryEctofuntusBlockClosure2 : () -> Block {
    override fun invoke(): Block {
        return Block(
            BlockBehaviour.Properties.m_60939_(Material.f_76278_)
                .m_60953_ { 10 }
                .m_60913_(-1f, 10000f)
        )
    }
}
