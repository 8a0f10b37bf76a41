/*
 * Sets up the gargoyle as a built-in plugin. It registers a slayer monster with a task, passing 75
 * and a Combat(80) script, then its built-in mob variant, then its "gargoyle" drops.
 */
package com.teltavel.rsmc.plugins.builtin.mobs.slayer

import com.teltavel.rsmc.droptable.ashes
import com.teltavel.rsmc.library.entity.EntityLibrary
import com.teltavel.rsmc.mobvariant.MobVariants
import com.teltavel.rsmc.plugins.api.BuiltinPlugin
import com.teltavel.rsmc.plugins.api.data.builtin
import com.teltavel.rsmc.plugins.builtin.mobs.BasicDrops
import com.teltavel.rsmc.plugins.builtin.mobs.addMonsterWithTask
import com.teltavel.rsmc.plugins.builtin.mobs.scripts.slayertask.Combat

class Gargoyle : BuiltinPlugin {
    override fun setup() {
        addMonsterWithTask("Gargoyles", GargoyleSetupClosure, { EntityLibrary.gargoyle.entityType.get() }, 75, listOf(Combat(80)))
        MobVariants.builtin(GargoyleSetupClosure3)
        // The primary slot is set directly to ashes(400), and the secondary slot is filled by
        // running GargoyleSetupClosure4x1 on it.
        drops {
            set(primary, ashes(400))
            invoke(secondary, GargoyleSetupClosure4x1)
        }
    }

    companion object {
        val drops = BasicDrops("gargoyle")
    }
}
