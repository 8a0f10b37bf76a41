/*
 * Delegates both the value and whether to show it to an ItemValueScript. It serializes through the
 * BaseScript codec for that script type, wrapping and unwrapping the script.
 */
package com.teltavel.rsmc.item.data.value

import com.teltavel.rsmc.plugins.api.script.BaseScript
import com.mojang.serialization.Codec
import net.minecraft.world.item.ItemStack

class ScriptItemValue(internal val script: ItemValueScript) : ItemValue {
    override fun getValue(stack: ItemStack): Int = script.getValue(stack)

    override fun showValue(stack: ItemStack): Boolean = script.showValue(stack)

    companion object {
        val CODEC: Codec<ScriptItemValue> = BaseScript.codec<ItemValueScript>().xmap(::ScriptItemValue, ScriptItemValue::script)
    }
}
