/*
 * Returns the kit's tree feature generator, read when the closure is called.
 */
package com.teltavel.rsmc.library.kit

import com.teltavel.rsmc.world.gen.feature.RSMCTreeFeature

internal class WoodItemKitPlantDataClosure3(private val kit: WoodItemKit) : () -> RSMCTreeFeature {
    override fun invoke(): RSMCTreeFeature = kit.blockGenerator
}
