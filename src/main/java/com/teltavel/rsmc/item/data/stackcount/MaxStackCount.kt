/*
 * Supplies an item stack's maximum count, defined in data either as a plain number or as a script.
 */
package com.teltavel.rsmc.item.data.stackcount

import com.teltavel.rsmc.codec.mapCommonTypes
import com.teltavel.rsmc.plugins.api.PluginObject
import com.mojang.serialization.Codec
import net.minecraft.world.item.ItemStack

interface MaxStackCount : PluginObject {
    fun getMaxStackCount(stack: ItemStack): Int

    companion object {
        /**
         * Codec.either tries RawMaxStackCount.CODEC first, then ScriptMaxStackCount.CODEC.
         * mapCommonTypes turns that Either codec into one MaxStackCount codec named
         * "maxStackCount".
         */
        val CODEC: Codec<MaxStackCount> = Codec.either(RawMaxStackCount.CODEC, ScriptMaxStackCount.CODEC)
            .mapCommonTypes("maxStackCount")
    }
}
