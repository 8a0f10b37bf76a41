package com.teltavel.rsmc.plugins.builtin.statuseffects

import com.teltavel.rsmc.plugins.api.BuiltinPlugin
import com.teltavel.rsmc.plugins.api.data.builtin
import com.teltavel.rsmc.statuseffects.StatusEffects

/** The status effects of the mod: poison, venom, bind, freeze and antipoison. */
class BuiltinStatusEffects : BuiltinPlugin {
    override fun setup() {
        StatusEffects.builtin(BuiltinStatusEffectsSetupClosure)
    }
}
