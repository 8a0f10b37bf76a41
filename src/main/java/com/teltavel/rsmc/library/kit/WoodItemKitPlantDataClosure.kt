/*
 * Returns the kit's seed, read when the closure runs.
 */
package com.teltavel.rsmc.library.kit

import net.minecraft.world.item.Item

internal class WoodItemKitPlantDataClosure(private val kit: WoodItemKit) : () -> Item {
    override fun invoke(): Item = kit.seed
}
