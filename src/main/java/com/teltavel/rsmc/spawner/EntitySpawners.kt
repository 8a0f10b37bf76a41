/*
 * Loads spawner definitions from the "spawners" data and indexes them by dimension, so callers
 * fetch one dimension's spawners without scanning all of them.
 */
package com.teltavel.rsmc.spawner

import com.teltavel.rsmc.item.plugin.variant.ItemVariants
import com.teltavel.rsmc.plugins.api.data.DataManager
import net.minecraft.resources.ResourceKey
import net.minecraft.world.level.Level

object EntitySpawners: DataManager<EntitySpawner>(EntitySpawner.CODEC, listOf("spawners")) {
    private val spawnersByDimension = hashMapOf<ResourceKey<Level>, List<EntitySpawner>>()
    override val dependencies = listOf(ItemVariants)

    /**
     * Emptying the index here keeps dimensions dropped on reload from keeping stale lists.
     */
    override fun clearExtra() {
        spawnersByDimension.clear()
    }

    override fun postLoad() {
        // For example, three spawners in one dimension and one in another become two map entries.
        spawnersByDimension.putAll(allItems.groupBy { it.position.dimension })
    }

    fun getSpawners(dimension: ResourceKey<Level>): List<EntitySpawner> {
        // A dimension with no spawners gives an empty list, never null.
        return spawnersByDimension[dimension] ?: listOf()
    }
}
