/*
 * Pairs an rp value with a count, and provides a codec that stores both as integers.
 */
package com.teltavel.rsmc.plugins.builtin.barrows

import com.teltavel.rsmc.codec.fieldOfFor
import com.teltavel.rsmc.codec.recordCodec
import com.mojang.serialization.Codec

class RpCount(val rp: Int, val count: Int) {
    companion object {
        val CODEC: Codec<RpCount> = recordCodec {
            // The fields must stay in constructor order, because apply passes them to ::RpCount by
            // position.
            it.group(
                Codec.INT.fieldOfFor(RpCount::rp),
                Codec.INT.fieldOfFor(RpCount::count)
            ).apply(it, ::RpCount)
        }
    }
}
