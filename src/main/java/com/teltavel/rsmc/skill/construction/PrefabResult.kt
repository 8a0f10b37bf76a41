/*
 * Records a finished prefab recipe (which prefab, its settings tag and the craft time) and
 * round-trips it through NBT. write stores the prefab by id, and read resolves that id back
 * through Prefabs. getStack turns the result into a prefab item.
 */
package com.teltavel.rsmc.skill.construction

import com.teltavel.rsmc.item.stack
import com.teltavel.rsmc.library.item.ItemLibrary

import net.minecraft.nbt.CompoundTag
import net.minecraft.world.item.ItemStack

data class PrefabResult(val prefab: Prefab, val tag: CompoundTag, val craftTime: Int) {

    fun getStack(): ItemStack {
        // Copies the tag first so the new stack does not share it with this result, then adds the
        // prefab id to the copy.
        return ItemLibrary.constructionPrefab.stack(tag = tag.copy().also { it.putString(Prefabs.KEY_PREFAB, prefab.id) })
    }

    fun write(nbt: CompoundTag) {
        nbt.putString(KEY_PREFAB, prefab.id)
        nbt.put(KEY_TAG, tag)
        nbt.putInt(KEY_CRAFT_TIME, craftTime)
    }

    companion object {

        private const val KEY_PREFAB = "prefab"
        private const val KEY_TAG = "tag"
        private const val KEY_CRAFT_TIME = "craftTime"

        fun read(nbt: CompoundTag): PrefabResult? {
            // An id that Prefabs cannot resolve gives null instead of a result.
            val prefab = Prefabs.getPrefab(nbt.getString(KEY_PREFAB)) ?: return null

            return PrefabResult(
                prefab,
                nbt.getCompound(KEY_TAG),
                nbt.getInt(KEY_CRAFT_TIME),
            )
        }

    }

}
