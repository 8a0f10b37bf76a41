/*
 * A food's healing amount, stored as a bare float.
 */
package com.teltavel.rsmc.item.plugin.healing

import com.teltavel.rsmc.plugins.api.PluginObject
import com.mojang.serialization.Codec
import net.minecraft.world.item.ItemStack

/** The health a food restores. */
class HealingValue(val amount: Float) : PluginObject {
    /**
     * The stack is ignored, so every stack gets amount.
     */
    fun getHealingValue(stack: ItemStack) = amount

    companion object {
        /**
         * The xmap makes the serialized form just the float.
         */
        val CODEC: Codec<HealingValue> = Codec.FLOAT.xmap(::HealingValue, HealingValue::amount)
    }
}
