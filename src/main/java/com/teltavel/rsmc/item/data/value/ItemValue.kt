package com.teltavel.rsmc.item.data.value

import com.teltavel.rsmc.codec.mapCommonTypes
import com.teltavel.rsmc.plugins.api.PluginObject
import com.mojang.serialization.Codec
import net.minecraft.world.item.ItemStack

interface ItemValue : PluginObject {
    fun getValue(stack: ItemStack): Int
    fun showValue(stack: ItemStack) = true

    companion object {
        // Merges both sides of the either into ItemValue and splits them back by concrete type
        val CODEC: Codec<ItemValue> = Codec.either(RawItemValue.CODEC, ScriptItemValue.CODEC)
            .mapCommonTypes("itemValue")
    }
}
