/*
 * Adds a "Steel Dragons" slayer task under the key steelDragons. The task is built with
 * SlayerTask.anyVariant from a steel bar item stack, the steel dragon entity type and a Combat(85)
 * requirement.
 */
package com.teltavel.rsmc.plugins.builtin.mobs.dragons.metal

import com.teltavel.rsmc.item.stack
import com.teltavel.rsmc.library.entity.EntityLibrary
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.plugins.api.data.PluginLoadingContext
import com.teltavel.rsmc.plugins.builtin.mobs.scripts.slayertask.Combat
import com.teltavel.rsmc.skill.slayer.SlayerTask
import com.teltavel.rsmc.skill.slayer.SlayerTasks

internal object SteelDragonSetupClosure2: (SlayerTasks, PluginLoadingContext) -> Unit {
    override fun invoke(tasks: SlayerTasks, it: PluginLoadingContext) {
        // The entity type is resolved with get() while invoke runs, so it must already be
        // available when this setup is called.
        val task = SlayerTask.anyVariant(
            "Steel Dragons",
            ItemLibrary.metal.steel.bar.stack(),
            listOf(EntityLibrary.MetalDragons.steel.entityType.get()),
            listOf(
                Combat(85),
            ),
            0.5
        )
        tasks["steelDragons"] = task
    }
}
