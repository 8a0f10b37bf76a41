/*
 * Creates the wisp block for a rune item kit when invoked, passing the kit's color both to the
 * BlockRuneWisp constructor and to the tint extension.
 */
package com.teltavel.rsmc.library.kit

import com.teltavel.rsmc.block.BlockRuneWisp
import com.teltavel.rsmc.library.tint

import net.minecraft.world.level.block.state.BlockBehaviour
import net.minecraft.world.level.material.Material

internal class RuneItemKitWispClosure2(private val kit: RuneItemKit) : () -> BlockRuneWisp {

    override fun invoke(): BlockRuneWisp {
        // Unbreakable, passable block that gives off light
        val props = BlockBehaviour.Properties.m_60939_(Material.f_164532_)
            .m_60913_(-1F, 1E4F)
            .m_60910_()
            .m_60953_ { 15 }

        return BlockRuneWisp(props, kit.color).tint(kit.color)
    }
}
