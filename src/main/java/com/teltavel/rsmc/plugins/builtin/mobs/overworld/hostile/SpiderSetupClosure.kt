/*
 * Adds a slayer task to SlayerTasks under the key "spiders". The task is named "Spiders" and is
 * built with SlayerTask.anyVariant from an icon item stack and a list that holds one entity type.
 */
package com.teltavel.rsmc.plugins.builtin.mobs.overworld.hostile

import com.teltavel.rsmc.item.stack
import com.teltavel.rsmc.plugins.api.data.PluginLoadingContext
import com.teltavel.rsmc.skill.slayer.SlayerTask
import com.teltavel.rsmc.skill.slayer.SlayerTasks
import net.minecraft.world.entity.EntityType
import net.minecraft.world.item.Items

internal val SpiderSetupClosure: SlayerTasks.(PluginLoadingContext) -> Unit = {
    set(
        "spiders", SlayerTask.anyVariant(
            "Spiders",
            Items.f_42401_.stack(),
            listOf(
                EntityType.f_20479_,
            ),
        )
    )
}
