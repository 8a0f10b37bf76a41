/*
 * Registers a slayer task under the key "sheep" in the given SlayerTasks when invoked; the
 * PluginLoadingContext argument is not used.
 */
package com.teltavel.rsmc.plugins.builtin.mobs.overworld.passive

import com.teltavel.rsmc.item.stack
import com.teltavel.rsmc.plugins.api.data.PluginLoadingContext
import com.teltavel.rsmc.skill.slayer.SlayerTask
import com.teltavel.rsmc.skill.slayer.SlayerTasks
import net.minecraft.world.entity.EntityType
import net.minecraft.world.item.Items

internal object SheepSetupClosure : (SlayerTasks, PluginLoadingContext) -> Unit {
    override fun invoke(builtin: SlayerTasks, it: PluginLoadingContext) {
        // The entity list passed to anyVariant holds only EntityType.f_20520_, and the display
        // stack is built from Items.f_41870_.
        builtin["sheep"] = SlayerTask.anyVariant("Sheep", Items.f_41870_.stack(), listOf(EntityType.f_20520_))
    }
}
