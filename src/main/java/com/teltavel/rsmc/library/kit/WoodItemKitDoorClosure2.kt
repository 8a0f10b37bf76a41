/*
 * Builds the kit's door on log properties with one further properties call, tinted with the first
 * colour and given its own render type.
 */
package com.teltavel.rsmc.library.kit

import com.teltavel.rsmc.block.BlockDoor
import com.teltavel.rsmc.library.renderType
import com.teltavel.rsmc.library.tint
import net.minecraft.client.renderer.RenderType

internal class WoodItemKitDoorClosure2(private val kit: WoodItemKit) : () -> BlockDoor {
    override fun invoke() = BlockDoor(logProps(kit.material, kit.hardness).m_60955_())
        .tint(kit.colors.first)
        .renderType { RenderType.m_110457_() }
}
