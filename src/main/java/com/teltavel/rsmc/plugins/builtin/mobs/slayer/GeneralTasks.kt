/*
 * Registers the slayer tasks built by GeneralTasksSetupClosure as built-in SlayerTasks data when
 * the plugin is set up.
 */
package com.teltavel.rsmc.plugins.builtin.mobs.slayer

import com.teltavel.rsmc.plugins.api.BuiltinPlugin
import com.teltavel.rsmc.plugins.api.data.builtin
import com.teltavel.rsmc.skill.slayer.SlayerTasks

class GeneralTasks : BuiltinPlugin {
    override fun setup() {
        SlayerTasks.builtin(GeneralTasksSetupClosure)
    }
}
