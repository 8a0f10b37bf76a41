/*
 * Registers a slayer task named "Rune Dragons" under the key runeDragons. The task is shown with a
 * rune bar stack and matches any variant of the rune dragon entity.
 */
package com.teltavel.rsmc.plugins.builtin.mobs.dragons.metal

import com.teltavel.rsmc.item.stack
import com.teltavel.rsmc.library.entity.EntityLibrary
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.plugins.api.data.PluginLoadingContext
import com.teltavel.rsmc.plugins.builtin.mobs.scripts.slayertask.Combat
import com.teltavel.rsmc.skill.slayer.SlayerTask
import com.teltavel.rsmc.skill.slayer.SlayerTasks

internal object RuneDragonSetupClosure2 : (SlayerTasks, PluginLoadingContext) -> Unit {
    override fun invoke(builtin: SlayerTasks, it: PluginLoadingContext) {
        builtin["runeDragons"] = SlayerTask.anyVariant(
            "Rune Dragons",
            ItemLibrary.metal.rune.bar.stack(),
            listOf(EntityLibrary.MetalDragons.rune.entityType.get()),
            listOf(
                Combat(120)
            ),
            0.1
        )
    }
}
