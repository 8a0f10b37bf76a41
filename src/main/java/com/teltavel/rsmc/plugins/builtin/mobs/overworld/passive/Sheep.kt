/*
 * Sheep plugin. Setup registers a slayer task and a variant, then passes its drop closure straight
 * to DropTables.builtin rather than through the companion BasicDrops("sheep") that the other mob
 * plugins call.
 */
package com.teltavel.rsmc.plugins.builtin.mobs.overworld.passive

import com.teltavel.rsmc.droptable.DropTables
import com.teltavel.rsmc.mobvariant.MobVariants
import com.teltavel.rsmc.plugins.api.BuiltinPlugin
import com.teltavel.rsmc.plugins.api.data.builtin
import com.teltavel.rsmc.plugins.builtin.mobs.BasicDrops
import com.teltavel.rsmc.skill.slayer.SlayerTasks

class Sheep : BuiltinPlugin {
    override fun setup() {
        SlayerTasks.builtin(SheepSetupClosure)
        MobVariants.builtin(SheepSetupClosure2)
        DropTables.builtin(SheepSetupClosure3)
    }

    companion object {
        val drops = BasicDrops("sheep")
    }
}
