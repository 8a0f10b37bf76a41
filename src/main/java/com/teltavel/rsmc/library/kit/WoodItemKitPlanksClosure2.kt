/*
 * Builds planks on log properties. The properties call gets a lambda that ignores its argument and
 * returns the captured light.
 */
package com.teltavel.rsmc.library.kit

import com.teltavel.rsmc.block.BlockPlanks
import com.teltavel.rsmc.library.tint

// Planks give off the wood's light
internal class WoodItemKitPlanksClosure2(private val kit: WoodItemKit, private val light: Int) : () -> BlockPlanks {
    override fun invoke() = BlockPlanks(logProps(kit.material, kit.hardness).m_60953_ { light }, kit.particles)
        .tint(kit.colors.first)
}
