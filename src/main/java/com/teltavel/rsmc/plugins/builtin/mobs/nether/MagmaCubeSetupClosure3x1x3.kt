package com.teltavel.rsmc.plugins.builtin.mobs.nether

import com.teltavel.rsmc.skill.MapBuilder

// Damage multipliers of elemental spells: magma cubes shrug off fire and fear water
internal object MagmaCubeSetupClosure3x1x3 : (MapBuilder<String, Any>) -> Unit {
    override fun invoke(properties: MapBuilder<String, Any>) = with(properties) {
        "fire" += 0.0
        "water" += 1.5
    }
}
