/*
 * Exposes the x component getter of Vec3 as a property reference.
 */
package com.teltavel.rsmc.codec

import net.minecraft.world.phys.Vec3
import kotlin.reflect.KProperty1

internal val GeometryCodecsVEC3OBJECTClosure1x1: KProperty1<Vec3, Double> = Vec3::x
