/*
 * Fixed maximum stack count that ignores the stack and always returns its stored value.
 */
package com.teltavel.rsmc.item.data.stackcount

import com.mojang.serialization.Codec
import net.minecraft.world.item.ItemStack

class RawMaxStackCount(val value: Int) : MaxStackCount {
    companion object {
        /**
         * Encoded as a bare integer: 64 decodes to RawMaxStackCount(64) and encodes back to 64.
         */
        val CODEC: Codec<RawMaxStackCount> = Codec.INT.xmap(::RawMaxStackCount, RawMaxStackCount::value)
    }

    override fun getMaxStackCount(stack: ItemStack): Int = value
}
