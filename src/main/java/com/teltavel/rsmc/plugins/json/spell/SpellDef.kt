package com.teltavel.rsmc.plugins.json.spell

import com.teltavel.rsmc.id
import com.teltavel.rsmc.library.component1
import com.teltavel.rsmc.library.component2
import com.teltavel.rsmc.library.component3
import com.teltavel.rsmc.map
import com.teltavel.rsmc.rgb
import com.mojang.datafixers.util.Either
import com.mojang.serialization.Codec

// Reads a color either as a packed int or as a string resolved through rgb; always writes the int form.
val COLOR_CODEC: Codec<Int> = Codec.either(Codec.INT, Codec.STRING)
    .xmap({it.map(id()) { str -> str.rgb } }, { Either.left(it) })

// Color as red, green and blue fractions in 0..1.
val DOUBLE_COLOR_CODEC: Codec<Triple<Double, Double, Double>> = COLOR_CODEC.xmap({ (r, g, b) ->
    Triple(r, g, b).map { it / 255.0 } }, { ((it.first * 255).toInt() shl 16) + ((it.second * 255).toInt() shl 8) + (it.third * 255).toInt() })
