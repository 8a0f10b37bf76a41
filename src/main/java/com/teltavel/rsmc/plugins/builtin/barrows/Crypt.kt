/*
 * Holds one crypt's regions: enter and exit each pair a region with a teleport, and summon is the
 * box that calls up its mob. entry and summonBrotherRegion are aliases that the minigame reads.
 */
package com.teltavel.rsmc.plugins.builtin.barrows

import com.teltavel.rsmc.codec.GlobalAABB
import com.teltavel.rsmc.codec.fieldOfFor
import com.teltavel.rsmc.codec.recordCodec

class Crypt(
    val enter: RegionAndTeleport,
    val exit: RegionAndTeleport,
    val summon: GlobalAABB,
) {
    val entry get() = enter
    val summonBrotherRegion get() = summon

    companion object {
        val CODEC = recordCodec<Crypt> {
            it.group(
                RegionAndTeleport.CODEC.fieldOfFor(Crypt::enter),
                RegionAndTeleport.CODEC.fieldOfFor(Crypt::exit),
                GlobalAABB.CODEC.fieldOfFor(Crypt::summon),
            ).apply(it, ::Crypt)
        }
    }
}
