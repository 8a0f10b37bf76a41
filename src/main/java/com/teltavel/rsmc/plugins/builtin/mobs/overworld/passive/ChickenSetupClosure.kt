/*
 * Registers one slayer task under the key "chickens", built by anyVariant from a display name, a
 * stack of one item and a one-element entity type list.
 */
package com.teltavel.rsmc.plugins.builtin.mobs.overworld.passive

import com.teltavel.rsmc.item.stack
import com.teltavel.rsmc.plugins.api.data.PluginLoadingContext
import com.teltavel.rsmc.skill.slayer.SlayerTask
import com.teltavel.rsmc.skill.slayer.SlayerTasks
import net.minecraft.world.entity.EntityType
import net.minecraft.world.item.Items

internal object ChickenSetupClosure : (SlayerTasks, PluginLoadingContext) -> Unit {
    override fun invoke(tasks: SlayerTasks, context: PluginLoadingContext) {
        // The key "chickens" and the display name "Chickens" are separate arguments, so changing
        // one does not change the other.
        tasks.set("chickens",
            SlayerTask.anyVariant("Chickens",
                Items.f_42402_.stack(),
                listOf(EntityType.f_20555_)
            )
        )
    }
}
