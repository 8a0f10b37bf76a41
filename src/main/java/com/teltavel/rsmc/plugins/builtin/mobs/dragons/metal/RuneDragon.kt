/*
 * Rune dragon plugin. Setup passes one closure each to MobVariants, SlayerTasks and the companion
 * BasicDrops("rune_dragon"), so the mob gets a variant, a slayer-task entry and drops.
 */
package com.teltavel.rsmc.plugins.builtin.mobs.dragons.metal

import com.teltavel.rsmc.mobvariant.MobVariants
import com.teltavel.rsmc.plugins.api.BuiltinPlugin
import com.teltavel.rsmc.plugins.api.data.builtin
import com.teltavel.rsmc.plugins.builtin.mobs.BasicDrops
import com.teltavel.rsmc.skill.slayer.SlayerTasks

class RuneDragon : BuiltinPlugin {
    override fun setup() {
        MobVariants.builtin(RuneDragonSetupClosure)
        SlayerTasks.builtin(RuneDragonSetupClosure2)
        drops(RuneDragonSetupClosure3)
    }

    companion object {
        val drops = BasicDrops("rune_dragon")
    }
}
