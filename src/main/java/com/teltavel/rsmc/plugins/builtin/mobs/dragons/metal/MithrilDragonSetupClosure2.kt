/*
 * Registers one slayer task under the key "mithrilDragons" through SlayerTask.anyVariant, passing
 * the name, a mithril bar stack, the mithril dragon entity type, a Combat(100) entry and 0.25.
 */
package com.teltavel.rsmc.plugins.builtin.mobs.dragons.metal

import com.teltavel.rsmc.item.stack
import com.teltavel.rsmc.library.entity.EntityLibrary
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.plugins.api.data.PluginLoadingContext
import com.teltavel.rsmc.plugins.builtin.mobs.scripts.slayertask.Combat
import com.teltavel.rsmc.skill.slayer.SlayerTask
import com.teltavel.rsmc.skill.slayer.SlayerTasks

object MithrilDragonSetupClosure2 : (SlayerTasks, PluginLoadingContext) -> Unit {
    /**
     * The loading context is not used here.
     */
    override fun invoke(tasks: SlayerTasks, context: PluginLoadingContext) {
        tasks.set("mithrilDragons", SlayerTask.anyVariant("Mithril Dragons", ItemLibrary.metal.mithril.bar.stack(), listOf(EntityLibrary.MetalDragons.mithril.entityType.get()), listOf(Combat(100)), 0.25))
    }
}
