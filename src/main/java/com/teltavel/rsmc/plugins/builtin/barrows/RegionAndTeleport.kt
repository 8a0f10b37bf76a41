/*
 * Binds a world region to teleport data and gives the pair a codec, so both are read and written
 * as one record.
 */
package com.teltavel.rsmc.plugins.builtin.barrows

import com.teltavel.rsmc.codec.GlobalAABB
import com.teltavel.rsmc.codec.fieldOfFor
import com.teltavel.rsmc.codec.recordCodec
import com.teltavel.rsmc.magic.TeleportData
import com.mojang.serialization.Codec

data class RegionAndTeleport(val region: GlobalAABB, val teleport: TeleportData) {
    companion object {
        /**
         * Encodes region first and then teleport, matching the constructor's order.
         */
        val CODEC: Codec<RegionAndTeleport> = recordCodec<RegionAndTeleport> {
            it.group(
                GlobalAABB.CODEC.fieldOfFor(RegionAndTeleport::region),
                TeleportData.CODEC.fieldOfFor(RegionAndTeleport::teleport)
            ).apply(it, ::RegionAndTeleport)
        }
    }
}
