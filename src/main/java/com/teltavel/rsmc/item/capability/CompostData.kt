/*
 * Holds a compost's points for each attribute. It turns points into attribute values and writes
 * and reads them as a tag keyed by attribute name.
 */
package com.teltavel.rsmc.item.capability

import net.minecraft.nbt.CompoundTag

/** The points a compost has in each of its attributes. */
class CompostData(val attributes: MutableMap<CompostAttribute, Int> = mutableMapOf()) {

    val allocatedPoints get() = attributes.values.sum()

    fun getValue(attribute: CompostAttribute) = attribute.getValue(attributes[attribute] ?: 0)

    fun serialize() = CompoundTag().also { tag ->
        attributes.forEach { (attribute, points) -> tag.m_128405_(attribute.name, points) }
    }

    fun deserialize(tag: CompoundTag) {
        // The map is cleared first, so points from before never survive a load.
        attributes.clear()
        for (key in tag.m_128431_()) {
            // Keys that name no known attribute are skipped.
            val attribute = CompostAttribute.valueOf(key) ?: continue
            attributes[attribute] = tag.m_128451_(key)
        }
    }
}
