/*
 * Holds a teleport destination with an optional facing. It can be decoded from either a full
 * record or a bare position, and it moves a living entity there.
 */
package com.teltavel.rsmc.magic

import com.teltavel.rsmc.codec.GlobalVec3
import com.teltavel.rsmc.codec.VEC2_CODEC
import com.teltavel.rsmc.codec.alternativeCodec
import com.teltavel.rsmc.codec.fieldOfFor
import com.teltavel.rsmc.codec.nullableFor
import com.teltavel.rsmc.codec.oneWay
import com.teltavel.rsmc.codec.recordCodec
import com.teltavel.rsmc.getOrNull
import com.teltavel.rsmc.scripting.setLocationWithAngle
import com.mojang.serialization.Codec
import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.phys.Vec2

data class TeleportData(val position: GlobalVec3, val facing: Vec2? = null) {

    companion object {
        /**
         * facing is read as an optional field, and getOrNull turns an absent value back into null.
         */
        private val FULL_CODEC = recordCodec<TeleportData> {
            it.group(
                GlobalVec3.CODEC.fieldOfFor(TeleportData::position),
                VEC2_CODEC.nullableFor(TeleportData::facing)
            ).apply(it) { position, facing -> TeleportData(position, facing.getOrNull()) }
        }

        private val SIMPLE_CODEC = GlobalVec3.CODEC.oneWay { TeleportData(it) }

        /**
         * Combines the full record with SIMPLE_CODEC, so a bare GlobalVec3 also yields a
         * TeleportData with null facing.
         */
        val CODEC = FULL_CODEC.alternativeCodec(SIMPLE_CODEC)
    }

    fun apply(entity: LivingEntity) {
        // Destructures position by component order into coordinates and dimension. A null facing
        // is passed on as it is.
        val (pos, dimension) = position

        entity.setLocationWithAngle(pos, dimension, facing)
    }

}
