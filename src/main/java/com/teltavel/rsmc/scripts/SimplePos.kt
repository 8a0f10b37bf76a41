/*
 * Immutable x, y, z coordinate triple of doubles, buildable from a Minecraft Vec3.
 */
package com.teltavel.rsmc.scripts

import kotlin.jvm.JvmField
import net.minecraft.world.phys.Vec3

data class SimplePos(@JvmField val x: Double, @JvmField val y: Double, @JvmField val z: Double) {
    constructor(pos: Vec3) : this(pos.x, pos.y, pos.z)
}
