/*
 * Gives a fixed integer value whatever the stack. The codec reads and writes a bare int, so
 * isCalculated always decodes as false.
 */
package com.teltavel.rsmc.item.data.value

import com.mojang.serialization.Codec
import net.minecraft.world.item.ItemStack

class RawItemValue(val value: Int, val isCalculated:Boolean=false) : ItemValue {
    override fun getValue(stack: ItemStack): Int = value
    companion object {
        val CODEC: Codec<RawItemValue> = Codec.INT.xmap(::RawItemValue, RawItemValue::value)

    }
}
