package com.teltavel.rsmc.plugins.builtin.mobs.overworld.hostile

import com.teltavel.rsmc.skill.MapBuilder

// Poisonous slimes do not suffer their own poison; fire spells hit them harder
internal object SlimeSetupClosure3x1x2 : (MapBuilder<String, Any>) -> Unit {
    override fun invoke(properties: MapBuilder<String, Any>) = with(properties) {
        "immuneToPoison" += true
        "fire" += 1.5
    }
}
