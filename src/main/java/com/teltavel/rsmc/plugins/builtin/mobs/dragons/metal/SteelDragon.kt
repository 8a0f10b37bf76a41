/*
 * Steel dragon plugin. At setup it hands its variant, slayer-task and drop closures to
 * MobVariants, SlayerTasks and the companion BasicDrops("steel_dragon"), in that order.
 */
package com.teltavel.rsmc.plugins.builtin.mobs.dragons.metal

import com.teltavel.rsmc.mobvariant.MobVariants
import com.teltavel.rsmc.plugins.api.BuiltinPlugin
import com.teltavel.rsmc.plugins.api.data.builtin
import com.teltavel.rsmc.plugins.builtin.mobs.BasicDrops
import com.teltavel.rsmc.skill.slayer.SlayerTasks

class SteelDragon : BuiltinPlugin {
    override fun setup() {
        MobVariants.builtin(SteelDragonSetupClosure)
        SlayerTasks.builtin(SteelDragonSetupClosure2)
        drops(SteelDragonSetupClosure3)
    }

    companion object {
        val drops = BasicDrops("steel_dragon")
    }
}
