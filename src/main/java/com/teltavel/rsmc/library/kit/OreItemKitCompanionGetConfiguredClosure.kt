/*
 * Returns the ore vein feature from FeatureLibrary, read from its registry object at each call.
 */
package com.teltavel.rsmc.library.kit

import com.teltavel.rsmc.library.feature.FeatureLibrary
import com.teltavel.rsmc.library.feature.OreVeinFeature

internal object OreItemKitCompanionGetConfiguredClosure : () -> OreVeinFeature {
    override fun invoke(): OreVeinFeature = FeatureLibrary.oreVein.get()
}
