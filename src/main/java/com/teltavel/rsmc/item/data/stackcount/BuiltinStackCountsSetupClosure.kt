/*
 * Registers the built-in stack limits: when invoked with MaxStackCounts and a plugin loading
 * context, it adds a raw count for each listed item.
 */
package com.teltavel.rsmc.item.data.stackcount

import com.teltavel.rsmc.plugins.api.data.PluginLoadingContext
import net.minecraft.world.item.Items

internal object BuiltinStackCountsSetupClosure : (MaxStackCounts, PluginLoadingContext) -> Unit {
    override fun invoke(builtin: MaxStackCounts, context: PluginLoadingContext) {
        with(builtin) {
            // Each += goes through MaxStackCounts.plusAssign and stores a RawMaxStackCount. Eight
            // items get Int.MAX_VALUE - 1, the script default, and f_42446_ gets 64.
            Items.f_42402_ += Int.MAX_VALUE - 1
            Items.f_42733_ += Int.MAX_VALUE - 1
            Items.f_42578_ += Int.MAX_VALUE - 1
            Items.f_42577_ += Int.MAX_VALUE - 1
            Items.f_42404_ += Int.MAX_VALUE - 1
            Items.f_42412_ += Int.MAX_VALUE - 1
            Items.f_42737_ += Int.MAX_VALUE - 1
            Items.f_42738_ += Int.MAX_VALUE - 1
            Items.f_42446_ += 64
        }
    }
}
