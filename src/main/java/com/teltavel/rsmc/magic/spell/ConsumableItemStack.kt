/*
 * Pairs an item stack with a consume flag, and decodes it either from a record with an optional
 * flag or from a bare item stack.
 */
package com.teltavel.rsmc.magic.spell

import com.teltavel.rsmc.codec.ITEMSTACK_CODEC
import com.teltavel.rsmc.codec.alternativeCodec
import com.teltavel.rsmc.codec.fieldOfFor
import com.teltavel.rsmc.codec.oneWay
import com.teltavel.rsmc.codec.optionalFor
import com.teltavel.rsmc.codec.recordCodec
import com.mojang.serialization.Codec
import net.minecraft.world.item.ItemStack

data class ConsumableItemStack(
    val item: ItemStack,
    val consume: Boolean
) {
    companion object {
        /**
         * When the consume field is absent it defaults to true, so both forms agree that items are
         * consumed unless stated otherwise.
         */
        private val FULL_CODEC = recordCodec<ConsumableItemStack> {
            it.group(
                ITEMSTACK_CODEC.fieldOfFor(ConsumableItemStack::item),
                Codec.BOOL.optionalFor(ConsumableItemStack::consume, default = true)
            ).apply(it, ::ConsumableItemStack)
        }

        // A bare item stack decodes as an item that is consumed
        private val SIMPLE_CODEC = ITEMSTACK_CODEC.oneWay {
            ConsumableItemStack(it, true)
        }

        val CODEC = alternativeCodec(FULL_CODEC, SIMPLE_CODEC)
    }
}
