/*
 * Delegates each max stack count lookup to a MaxStackCountScript and encodes as that script alone.
 */
package com.teltavel.rsmc.item.data.stackcount

import com.teltavel.rsmc.plugins.api.script.BaseScript
import com.mojang.serialization.Codec
import net.minecraft.world.item.ItemStack

class ScriptMaxStackCount(private val script: MaxStackCountScript) : MaxStackCount {

    override fun getMaxStackCount(stack: ItemStack) =
        script.getMaxStackCount(stack)

    companion object {
        val CODEC: Codec<ScriptMaxStackCount> = BaseScript.codec<MaxStackCountScript>()
            .xmap(::ScriptMaxStackCount, ScriptMaxStackCount::script)
    }
}
