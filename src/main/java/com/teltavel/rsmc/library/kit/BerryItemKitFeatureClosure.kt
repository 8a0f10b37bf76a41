/*
 * Supplies the NoneFeatureConfiguration held in a static field of FeatureConfiguration, read at
 * each call.
 */
package com.teltavel.rsmc.library.kit

import net.minecraft.world.level.levelgen.feature.configurations.FeatureConfiguration
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration

internal object BerryItemKitFeatureClosure : () -> NoneFeatureConfiguration {
    override fun invoke(): NoneFeatureConfiguration = FeatureConfiguration.f_67737_
}
