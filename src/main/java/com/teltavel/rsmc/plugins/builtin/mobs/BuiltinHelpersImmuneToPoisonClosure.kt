/*
 * Enters immuneToPoison as true into the string-keyed property map it is handed.
 */
package com.teltavel.rsmc.plugins.builtin.mobs

import com.teltavel.rsmc.skill.MapBuilder

internal object BuiltinHelpersImmuneToPoisonClosure : (MapBuilder<String, Any>) -> Unit {
    override fun invoke(properties: MapBuilder<String, Any>) = with(properties) {
        "immuneToPoison" += true
    }
}
