/*
 * Holds a success flag and an optional chat component, reads and writes them through a record
 * codec, and can show the component to an entity as a success or failure message.
 */
package com.teltavel.rsmc.scripts

import com.teltavel.rsmc.codec.COMPONENT_CODEC
import com.teltavel.rsmc.codec.fieldOfFor
import com.teltavel.rsmc.codec.nullableFor
import com.teltavel.rsmc.codec.recordCodec
import com.teltavel.rsmc.getOrNull
import com.teltavel.rsmc.item.sendFailure
import com.teltavel.rsmc.item.sendSuccess
import com.mojang.serialization.Codec
import net.minecraft.network.chat.Component
import net.minecraft.world.entity.LivingEntity

data class BooleanMessage(val success: Boolean, val message: Component?) {
    fun sendFormatted(entity: LivingEntity, alwaysSend: Boolean = entity.level.isClientSide) {
        // A null message sends nothing, whatever the success flag.
        message?.let {
            if (success) entity.sendSuccess(it)
            else entity.sendFailure(it)
        }
    }

    companion object {
        /**
         * The message field is optional, so a decoded value can carry a flag with no text.
         */
        val CODEC: Codec<BooleanMessage> = recordCodec {
            it.group(
                fieldOfFor(Codec.BOOL, BooleanMessage::success),
                nullableFor(COMPONENT_CODEC, BooleanMessage::message)
            ).apply(it) { success, msg ->
                BooleanMessage(success, msg.getOrNull())
            }
        }
    }
}
