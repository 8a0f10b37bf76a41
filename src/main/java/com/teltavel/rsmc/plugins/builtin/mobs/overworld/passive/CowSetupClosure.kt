/*
 * Registers a slayer task keyed "cows". Unlike the chicken task, its entity list holds two types.
 * anyVariant receives both of them, together with the display name and a stack of one item.
 */
package com.teltavel.rsmc.plugins.builtin.mobs.overworld.passive

import com.teltavel.rsmc.item.stack
import com.teltavel.rsmc.plugins.api.data.PluginLoadingContext
import com.teltavel.rsmc.skill.slayer.SlayerTask
import com.teltavel.rsmc.skill.slayer.SlayerTasks
import net.minecraft.world.entity.EntityType
import net.minecraft.world.item.Items

internal object CowSetupClosure : (SlayerTasks, PluginLoadingContext) -> Unit {
    override fun invoke(tasks: SlayerTasks, context: PluginLoadingContext) {
        tasks.set("cows",
            SlayerTask.anyVariant("Cows",
                Items.f_42454_.stack(),
                listOf(EntityType.f_20557_, EntityType.f_20504_)
            )
        )
    }
}
