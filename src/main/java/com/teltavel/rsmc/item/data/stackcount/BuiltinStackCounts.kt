package com.teltavel.rsmc.item.data.stackcount

import com.teltavel.rsmc.plugins.api.BuiltinPlugin
import com.teltavel.rsmc.plugins.api.data.builtin

/** The stack counts of vanilla items (feathers, seeds, arrows, buckets). */
class BuiltinStackCounts : BuiltinPlugin {
    override fun setup() {
        MaxStackCounts.builtin(BuiltinStackCountsSetupClosure)
    }
}
