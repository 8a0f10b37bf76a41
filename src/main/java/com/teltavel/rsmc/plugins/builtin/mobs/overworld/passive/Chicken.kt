/*
 * Chicken plugin. Setup registers a slayer task, then a variant, then drops, passing each closure
 * to SlayerTasks, MobVariants and the companion BasicDrops("chicken") through its invoke operator.
 */
package com.teltavel.rsmc.plugins.builtin.mobs.overworld.passive

import com.teltavel.rsmc.mobvariant.MobVariants
import com.teltavel.rsmc.plugins.api.BuiltinPlugin
import com.teltavel.rsmc.plugins.api.data.builtin
import com.teltavel.rsmc.plugins.builtin.mobs.BasicDrops
import com.teltavel.rsmc.skill.slayer.SlayerTasks

class Chicken : BuiltinPlugin {
    override fun setup() {
        SlayerTasks.builtin(ChickenSetupClosure)
        MobVariants.builtin(ChickenSetupClosure2)
        drops(ChickenSetupClosure3)
    }

    companion object {
        val drops = BasicDrops("chicken")
    }
}
