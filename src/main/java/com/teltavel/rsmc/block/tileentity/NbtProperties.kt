/*
 * Keeps named values of a block entity's NBT as Kotlin delegated properties. Each get call creates
 * a Property, registers it in a list and returns it as the delegate. read and write then run every
 * registered property in the order they were created. A key missing from a tag gives the
 * property's default back, and a null value removes its key when written.
 */
package com.teltavel.rsmc.block.tileentity

import com.teltavel.rsmc.util.NBTType
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import net.minecraft.nbt.CompoundTag

/** Properties of a block entity kept under names in its NBT: delegates that hold the value, read and written together. */
class NbtProperties {
    /**
     * Filled only through add, so a delegate created by get takes part in every later read and
     * write.
     */
    private val properties = mutableListOf<Property<*>>()

    private inner class Property<T>(
        private val name: String,
        private val default: T,
        private val reader: (CompoundTag) -> T?,
        private val writer: (CompoundTag, T) -> Unit
    ) : ReadWriteProperty<Any?, T> {
        var value: T = default

        override fun getValue(thisRef: Any?, property: KProperty<*>): T = value

        override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
            this.value = value
        }

        fun read(tag: CompoundTag) {
            val stored = reader(tag)
            // A stored value of null, meaning the key is absent or unreadable, falls back to the
            // default. When the default is null itself, the value becomes null.
            value = if (stored == null) default else stored
        }

        fun write(tag: CompoundTag) {
            val current = value
            // A null value deletes the key rather than writing something, so reading the tag back
            // gives the default.
            if (current == null) tag.remove(name) else writer(tag, current)
        }
    }

    private fun <T> add(property: Property<T>): ReadWriteProperty<Any?, T> = property.also { properties += it }

    /**
     * type.has checks that the key is present before reading, so reader returns null, and read
     * uses the default, for a missing key.
     */
    fun <T> get(name: String, default: T, type: NBTType<T>): ReadWriteProperty<Any?, T> =
        add(Property(name, default, { if (type.has(it, name)) type.read(it, name) else null }, { tag, value -> type.write(tag, name, value) }))

    /**
     * Same, with plain functions in place of an NBTType. The only check is that the key is
     * present, not its tag type.
     */
    fun <T> get(
        name: String,
        default: T,
        read: (CompoundTag, String) -> T,
        write: (CompoundTag, String, T) -> Unit
    ): ReadWriteProperty<Any?, T> = add(Property(name, default, { if (it.contains(name)) read(it, name) else null }, { tag, value -> write(tag, name, value) }))

    /**
     * The !! in the writer cannot fail, because Property.write calls the writer only when the
     * value is not null.
     */
    fun <T : Any> getNullable(name: String, default: T?, type: NBTType<T>): ReadWriteProperty<Any?, T?> =
        add(Property(name, default, { if (type.has(it, name)) type.read(it, name) else null }, { tag, value -> type.write(tag, name, value!!) }))

    fun read(tag: CompoundTag) = properties.forEach { it.read(tag) }

    fun write(tag: CompoundTag) = properties.forEach { it.write(tag) }
}
