/*
 * Sets up the bloodveld as a built-in plugin. It registers a slayer monster with a task, passing
 * 50 and a Combat(50) script, then the built-in mob variant, then the drops.
 */
package com.teltavel.rsmc.plugins.builtin.mobs.slayer

import com.teltavel.rsmc.library.entity.EntityLibrary
import com.teltavel.rsmc.mobvariant.MobVariants
import com.teltavel.rsmc.plugins.api.BuiltinPlugin
import com.teltavel.rsmc.plugins.api.data.builtin
import com.teltavel.rsmc.plugins.builtin.mobs.BasicDrops
import com.teltavel.rsmc.plugins.builtin.mobs.addMonsterWithTask
import com.teltavel.rsmc.plugins.builtin.mobs.scripts.slayertask.Combat

class Bloodveld : BuiltinPlugin {
    override fun setup() {
        addMonsterWithTask("Bloodveld", BloodveldSetupClosure, { EntityLibrary.bloodveld.entityType.get() }, 50, listOf(Combat(50)))
        MobVariants.builtin(BloodveldSetupClosure3)
        // The drops are built by BloodveldSetupClosure4 and stored under the "bloodveld" key of
        // the shared BasicDrops in the companion.
        drops(BloodveldSetupClosure4)
    }

    companion object {
        val drops = BasicDrops("bloodveld")
    }
}
