/*
 * Registers one slayer task, keyed "fish" and titled "Fish", built with SlayerTask.anyVariant from
 * an item stack and a list of eight entity types.
 */
package com.teltavel.rsmc.plugins.builtin.mobs.overworld.passive

import com.teltavel.rsmc.item.stack
import com.teltavel.rsmc.plugins.api.data.PluginLoadingContext
import com.teltavel.rsmc.skill.slayer.SlayerTask
import com.teltavel.rsmc.skill.slayer.SlayerTasks
import net.minecraft.world.entity.EntityType
import net.minecraft.world.item.Items

internal object FishSetupClosure : (SlayerTasks, PluginLoadingContext) -> Unit {
    override fun invoke(tasks: SlayerTasks, context: PluginLoadingContext) {
        // Calling set again with the "fish" key would target this same entry, so every listed type
        // shares one task rather than each getting its own.
        tasks.set("fish",
            SlayerTask.anyVariant("Fish",
                Items.f_42527_.stack(),
                listOf(
                    EntityType.f_20556_,
                    EntityType.f_20519_,
                    EntityType.f_20480_,
                    EntityType.f_147034_,
                    EntityType.f_20516_,
                    EntityType.f_20489_,
                    EntityType.f_20455_,
                    EntityType.f_20563_
                )
            )
        )
    }
}
