package com.teltavel.rsmc.entity.mob

/** An angle in degrees (an entity's rotation) in radians. */
fun getRad(degrees: Float): Double = Math.toRadians(degrees.toDouble())
