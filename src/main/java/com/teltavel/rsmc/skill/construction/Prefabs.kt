/*
 * Finds a registered prefab by id, with the id given directly or read from an item tag.
 */
package com.teltavel.rsmc.skill.construction

import net.minecraft.nbt.CompoundTag

object Prefabs {
    const val KEY_PREFAB = "prefab"

    val prefabs: List<Prefab> = listOf(RoomPrefab)

    /**
     * Returns null when no prefab has that id.
     */
    fun getPrefab(id: String): Prefab? = prefabs.firstOrNull { it.id == id }

    /** The prefab a prefab item's tag names. */
    fun getPrefab(tag: CompoundTag): Prefab? = getPrefab(tag.getString(KEY_PREFAB))
}
