/*
 * Registers the "adamantDragons" slayer task, built with SlayerTask.anyVariant so that it covers
 * the adamant dragon entity type. The task uses an adamant bar stack as its item, holds a single
 * Combat(110) entry in its requirement list, and passes the trailing value 0.2 through unchanged.
 */
package com.teltavel.rsmc.plugins.builtin.mobs.dragons.metal

import com.teltavel.rsmc.item.stack
import com.teltavel.rsmc.library.entity.EntityLibrary
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.plugins.api.data.PluginLoadingContext
import com.teltavel.rsmc.plugins.builtin.mobs.scripts.slayertask.Combat
import com.teltavel.rsmc.skill.slayer.SlayerTask
import com.teltavel.rsmc.skill.slayer.SlayerTasks

internal object AdamantDragonSetupClosure2 : (SlayerTasks, PluginLoadingContext) -> Unit {
    override fun invoke(slayerTasks: SlayerTasks, context: PluginLoadingContext) {
        slayerTasks["adamantDragons"] = SlayerTask.anyVariant(
            "Adamant Dragons", ItemLibrary.metal.adamant.bar.stack(),
            listOf(EntityLibrary.MetalDragons.adamant.entityType.get()),
            listOf(
                Combat(110)
            ),
            0.2,
        )
    }
}
