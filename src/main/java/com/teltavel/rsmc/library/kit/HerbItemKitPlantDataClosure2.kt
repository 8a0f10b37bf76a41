/*
 * Exposes a bound HerbItemKit's farming block as a Kotlin property reference named "farming".
 */
package com.teltavel.rsmc.library.kit

import kotlin.jvm.internal.PropertyReference0Impl

/** Bound property reference to [HerbItemKit].farming:net.minecraft.world.level.block.Block */
internal class HerbItemKitPlantDataClosure2(receiver: Any?) : PropertyReference0Impl(
	receiver,
	HerbItemKit::class.java,
	"farming",
	"getFarming()Lnet/minecraft/world/level/block/Block;",
	0
) {
	/**
	 * A receiver that is not a HerbItemKit makes this cast fail.
	 */
	override fun get(): Any? = (receiver as HerbItemKit).farming
}
