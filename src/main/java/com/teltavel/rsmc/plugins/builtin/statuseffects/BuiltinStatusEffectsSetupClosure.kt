/*
 * Registers five built-in status effects under string keys in the given StatusEffects. Each uses a
 * fresh Builder: weighted calls add colours, attach adds the script that drives the effect, and
 * the built effect is stored under its key. Poison is refused while an "antipoison" effect is on
 * the target.
 */
package com.teltavel.rsmc.plugins.builtin.statuseffects

import com.teltavel.rsmc.plugins.api.data.PluginLoadingContext
import com.teltavel.rsmc.plugins.builtin.statuseffects.scripts.AntiPoisonEffect
import com.teltavel.rsmc.plugins.builtin.statuseffects.scripts.BindEffect
import com.teltavel.rsmc.plugins.builtin.statuseffects.scripts.PoisonEffect
import com.teltavel.rsmc.plugins.builtin.statuseffects.scripts.VenomEffect
import com.teltavel.rsmc.statuseffects.StatusEffects

internal object BuiltinStatusEffectsSetupClosure : (StatusEffects, PluginLoadingContext) -> Unit {
    override fun invoke(builtin: StatusEffects, context: PluginLoadingContext) {

        builtin["poison"] = StatusEffects.Builder().apply {
            weighted("#00FF00")
            weighted("#008800")
            attach(PoisonEffect())
        }.effect

        builtin["venom"] = StatusEffects.Builder().apply {
            weighted("#00AA88")
            weighted("#006622")
            attach(VenomEffect())
        }.effect

        // With index + 1 as the weight, "#00FF00" gets 1.0, "#888888" gets 2.0 and "#FFFFFF" gets
        // 3.0.
        builtin["bind"] = StatusEffects.Builder().apply {
            // Later colours get a higher weight
            arrayOf("#00FF00", "#888888", "#FFFFFF").withIndex().forEach { (index, color) ->
                weighted(color, (index + 1).toFloat())
            }
            attach(BindEffect())
        }.effect

        // Freeze attaches BindEffect too, so it shares bind's immuneToBind check and the same
        // modifier UUID.
        builtin["freeze"] = StatusEffects.Builder().apply {
            weighted("#0000FF")
            weighted("#00FFFF")
            attach(BindEffect())
        }.effect

        builtin["antipoison"] = StatusEffects.Builder().apply {
            weighted("#FF00FF")
            attach(AntiPoisonEffect())
        }.effect
    }
}
