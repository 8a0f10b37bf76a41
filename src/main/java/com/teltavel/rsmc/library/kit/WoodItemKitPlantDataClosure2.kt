/*
 * Returns the kit's farming block, read when the closure runs.
 */
package com.teltavel.rsmc.library.kit

import net.minecraft.world.level.block.Block

internal class WoodItemKitPlantDataClosure2(private val kit: WoodItemKit) : () -> Block {
    override fun invoke(): Block = kit.farming
}
