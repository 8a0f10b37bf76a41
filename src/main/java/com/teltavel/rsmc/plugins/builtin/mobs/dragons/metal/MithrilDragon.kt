/*
 * Registers the mithril dragon in three places at setup: its variant closure with MobVariants, a
 * slayer-task closure with SlayerTasks, and its drop closure with the companion
 * BasicDrops("mithril_dragon") through invoke.
 */
package com.teltavel.rsmc.plugins.builtin.mobs.dragons.metal

import com.teltavel.rsmc.mobvariant.MobVariants
import com.teltavel.rsmc.plugins.api.BuiltinPlugin
import com.teltavel.rsmc.plugins.api.data.builtin
import com.teltavel.rsmc.plugins.builtin.mobs.BasicDrops
import com.teltavel.rsmc.skill.slayer.SlayerTasks

class MithrilDragon : BuiltinPlugin {
    override fun setup() {
        MobVariants.builtin(MithrilDragonSetupClosure)
        SlayerTasks.builtin(MithrilDragonSetupClosure2)
        drops(MithrilDragonSetupClosure3)
    }

    companion object {
        val drops = BasicDrops("mithril_dragon")
    }
}
