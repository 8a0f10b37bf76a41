/*
 * Stores one slayer task under the key "skeletons" in the given task registry; the loading context
 * is accepted but not read.
 */
package com.teltavel.rsmc.plugins.builtin.mobs.overworld.hostile

import com.teltavel.rsmc.item.stack
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.plugins.api.data.PluginLoadingContext
import com.teltavel.rsmc.plugins.builtin.mobs.scripts.slayertask.Combat
import com.teltavel.rsmc.skill.slayer.SlayerTask
import com.teltavel.rsmc.skill.slayer.SlayerTasks
import net.minecraft.world.entity.EntityType

/**
 * Registers [SlayerTask] for all skeleton types.
 */
internal object SkeletonSetupClosure: (SlayerTasks, PluginLoadingContext) -> Unit {
    override fun invoke(tasks: SlayerTasks, context: PluginLoadingContext) {
        // The task is built from a display name, a bones item stack, the four entity types listed
        // and a single Combat(15) entry; the skeleton variant file below covers only the first two
        // of these types.
        tasks["skeletons"] = SlayerTask.anyVariant(
            "Skeletons",
            ItemLibrary.bones.stack(),
            listOf(
                EntityType.f_20524_,
                EntityType.f_20481_,
                EntityType.f_20497_,
                EntityType.f_20525_
            ),
            listOf(Combat(15))
        )
    }
}
