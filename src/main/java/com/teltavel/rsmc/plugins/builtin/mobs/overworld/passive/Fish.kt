/*
 * Registers only a slayer task for fish at setup, with no mob variant and no drop tables.
 */
package com.teltavel.rsmc.plugins.builtin.mobs.overworld.passive

import com.teltavel.rsmc.plugins.api.BuiltinPlugin
import com.teltavel.rsmc.plugins.api.data.builtin
import com.teltavel.rsmc.skill.slayer.SlayerTasks

class Fish : BuiltinPlugin {
    override fun setup() {
        SlayerTasks.builtin(FishSetupClosure)
    }
}
