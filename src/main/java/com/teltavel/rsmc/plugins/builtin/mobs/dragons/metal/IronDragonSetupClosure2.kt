/*
 * Registers an Iron Dragons slayer task that accepts any variant of the iron metal dragon entity
 * type, with an iron bar stack as its menu icon.
 */
package com.teltavel.rsmc.plugins.builtin.mobs.dragons.metal

import com.teltavel.rsmc.item.stack
import com.teltavel.rsmc.library.entity.EntityLibrary
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.plugins.api.data.PluginLoadingContext
import com.teltavel.rsmc.plugins.builtin.mobs.scripts.slayertask.Combat
import com.teltavel.rsmc.skill.slayer.SlayerTask
import com.teltavel.rsmc.skill.slayer.SlayerTasks

object IronDragonSetupClosure2: (SlayerTasks, PluginLoadingContext) -> Unit {
    override fun invoke(tasks: SlayerTasks, it: PluginLoadingContext) {
        // This is a fixed string, unlike the registry-name path used as the key for the mob
        // variant.
        val key = "ironDragons"
        // The task's only script is Combat at level 80. killCount is given as the fraction 0.5
        // rather than a whole number.
        tasks[key] = SlayerTask.anyVariant(
            displayName = "Iron Dragons",
            itemIcon = ItemLibrary.metal.iron.bar.stack(),
            entityTypes = listOf(
                EntityLibrary.MetalDragons.iron.entityType.get()
            ),
            scripts = listOf(
                Combat(level = 80)
            ),
            killCount = 0.5
        )
    }
}
