package com.teltavel.rsmc.statuseffects

import java.util.UUID
import net.minecraft.nbt.CompoundTag
import net.minecraft.nbt.NumericTag
import net.minecraft.nbt.StringTag

/**
 * One status effect applied to an entity.
 *
 * @property id The key of the [StatusEffect] in [StatusEffects].
 * @property spacing The number of ticks between two ticks of the effect.
 * @property uuid The entity that applied the effect.
 */
class StatusEffectInstance(
    val id: String,
    val spacing: Int,
    source: UUID,
    data: Map<String, Any?>,
) {
    val uuid: UUID = source

    private val data: MutableMap<String, Any> = data.entries
        .mapNotNull { (key, value) -> value?.let { key to it } }
        .toMap(mutableMapOf())

    var currentAge = 0
    var active = true

    /** A value of the effect's data; the values are numbers, an absent one reads as 0. */
    operator fun get(key: String): Any = data[key] ?: 0.0

    operator fun set(key: String, value: Any) {
        data[key] = value
    }

    fun writeToNBT(): CompoundTag = CompoundTag().also { nbt ->
        nbt.putString(KEY_ID, id)
        nbt.putInt(KEY_SPACING, spacing)
        nbt.putUUID(KEY_SOURCE, uuid)
        nbt.putInt(KEY_AGE, currentAge)
        nbt.put(KEY_DATA, CompoundTag().also { tag ->
            data.forEach { (key, value) ->
                when (value) {
                    is Number -> tag.putDouble(key, value.toDouble())
                    else -> tag.putString(key, value.toString())
                }
            }
        })
    }

    companion object {
        private const val KEY_ID = "id"
        private const val KEY_SPACING = "spacing"
        private const val KEY_SOURCE = "source"
        private const val KEY_AGE = "age"
        private const val KEY_DATA = "data"

        fun readFromNBT(nbt: CompoundTag): StatusEffectInstance {
            val dataTag = nbt.getCompound(KEY_DATA)
            val data = dataTag.getAllKeys().associateWith { key ->
                when (val tag = dataTag.get(key)) {
                    is NumericTag -> tag.asDouble
                    is StringTag -> tag.asString
                    else -> null
                }
            }
            return StatusEffectInstance(nbt.getString(KEY_ID), nbt.getInt(KEY_SPACING), nbt.getUUID(KEY_SOURCE), data).apply {
                currentAge = nbt.getInt(KEY_AGE)
            }
        }
    }
}
