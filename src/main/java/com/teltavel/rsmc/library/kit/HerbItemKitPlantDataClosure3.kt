/*
 * Exposes a bound HerbItemKit's block generator as a Kotlin property reference named
 * "blockGenerator".
 */
package com.teltavel.rsmc.library.kit

import kotlin.jvm.internal.PropertyReference0Impl

/** Bound property reference to [HerbItemKit].blockGenerator:com.teltavel.rsmc.world.gen.feature.crop.SingleBlockFeature */
internal class HerbItemKitPlantDataClosure3(receiver: Any?) : PropertyReference0Impl(
	receiver,
	HerbItemKit::class.java,
	"blockGenerator",
	"getBlockGenerator()Lcom/teltavel/rsmc/world/gen/feature/crop/SingleBlockFeature;",
	0
) {
	/**
	 * Reads the property from the stored receiver, so a receiver that is not a HerbItemKit makes
	 * the cast fail.
	 */
	override fun get(): Any? = (receiver as HerbItemKit).blockGenerator
}
