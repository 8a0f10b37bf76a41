/*
 * Fills a SlayerTasks registry with three general task categories: demons, dragons and undead.
 * Each entry is keyed by a lowercase string and built with SlayerTask.anyVariant from a display
 * name, an icon stack and a flat list of entity types. All entity types are resolved while the
 * closure runs.
 */
package com.teltavel.rsmc.plugins.builtin.mobs.slayer

import com.teltavel.rsmc.item.stack
import com.teltavel.rsmc.library.entity.EntityLibrary
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.plugins.api.data.PluginLoadingContext
import com.teltavel.rsmc.skill.slayer.SlayerTask
import com.teltavel.rsmc.skill.slayer.SlayerTasks
import net.minecraft.world.entity.EntityType

internal object GeneralTasksSetupClosure: (SlayerTasks, PluginLoadingContext) -> Unit {
    override fun invoke(builtin: SlayerTasks, it: PluginLoadingContext) {
        // The five demon library entries are each resolved to one entity type through get().
        builtin["demons"] = SlayerTask.anyVariant(
            displayName = "Demons",
            itemIcon = ItemLibrary.ashes.stack(),
            entityTypes = listOf(
                EntityLibrary.lesserDemon, EntityLibrary.greaterDemon,
                EntityLibrary.blackDemon, EntityLibrary.bloodveld,
                EntityLibrary.abyssalDemon
            ).map { it.entityType.get() }
        )
        // Chromatic dragons may each contribute several types through flatMap. Metal dragons
        // contribute exactly one each. The two lists are joined with plus, which keeps any
        // duplicates.
        builtin["dragons"] = SlayerTask.anyVariant(
            displayName = "Dragons",
            itemIcon = ItemLibrary.leather.black.hide.stack(),
            entityTypes = EntityLibrary.ChromaticDragons.all.flatMap { it.entityTypes } + EntityLibrary.MetalDragons.all.map { it.entityType.get() },
        )
        // Fourteen EntityType constants and two library entries form the base list. Every Barrows
        // entry is then resolved and appended.
        builtin["undead"] = SlayerTask.anyVariant(
            displayName = "Undead",
            itemIcon = ItemLibrary.barrows.bloodMedallion.stack(),
            entityTypes = listOf(
                EntityType.f_20501_, EntityType.f_20524_, EntityType.f_20497_, EntityType.f_20458_,
                EntityType.f_20562_, EntityType.f_20481_, EntityType.f_20509_, EntityType.f_20531_,
                EntityType.f_20500_, EntityType.f_20502_, EntityType.f_20525_, EntityType.f_20530_,
                EntityType.f_20496_, EntityType.f_20453_, EntityLibrary.crawlingHand.entityType.get(), EntityLibrary.aberrantSpectre.entityType.get()
            ) + EntityLibrary.barrows.map { it.get() }
        )
    }
}
