/*
 * Reads and writes typed values in compound tags, and converts tags to and from plain Kotlin
 * values. An NBTType bundles a presence check, a reader and a writer. NBTTypes holds ready-made
 * types, and getOrNull, getOrPut and overwrite apply any of them to a key. toMap and toCompoundTag
 * turn tags into maps, lists, numbers, strings and booleans and back, while getValue and
 * getDefaultValue give tags a comparable value.
 */
package com.teltavel.rsmc.util

import java.util.UUID
import net.minecraft.nbt.ByteTag
import net.minecraft.nbt.CompoundTag
import net.minecraft.nbt.DoubleTag
import net.minecraft.nbt.FloatTag
import net.minecraft.nbt.IntTag
import net.minecraft.nbt.ListTag
import net.minecraft.nbt.LongTag
import net.minecraft.nbt.NbtUtils
import net.minecraft.nbt.NumericTag
import net.minecraft.nbt.ShortTag
import net.minecraft.nbt.StringTag
import net.minecraft.nbt.Tag
import net.minecraft.world.level.block.state.BlockState

/**
 * A kind of value kept under a key of a compound tag: whether it is there, how it is read and written.
 */
class NBTType<T>(
    private val present: CompoundTag.(String) -> Boolean,
    private val reader: CompoundTag.(String) -> T,
    private val writer: CompoundTag.(String, T) -> Unit
) {
    /**
     * Builds the presence check from a tag type id, so has is contains(key, id). A key holding
     * another kind of tag counts as absent and is never handed to the reader.
     */
    constructor(id: Int, reader: CompoundTag.(String) -> T, writer: CompoundTag.(String, T) -> Unit) :
        this({ contains(it, id) }, reader, writer)

    fun has(tag: CompoundTag, key: String) = tag.present(key)
    fun read(tag: CompoundTag, key: String): T = tag.reader(key)
    fun write(tag: CompoundTag, key: String, value: T) = tag.writer(key, value)
}

object NBTTypes {
    /**
     * TAG_ANY_NUMERIC makes contains accept every numeric tag type. So int, long and double each
     * accept the others' tags, for example a key written as a double is present for int and is
     * read through getInt's conversion.
     */
    private const val NUMBER = Tag.TAG_ANY_NUMERIC
    private const val LIST = Tag.TAG_LIST.toInt()
    private const val COMPOUND = Tag.TAG_COMPOUND.toInt()

    val int = NBTType(NUMBER, CompoundTag::getInt, CompoundTag::putInt)
    val long = NBTType(NUMBER, CompoundTag::getLong, CompoundTag::putLong)
    val double = NBTType(NUMBER, CompoundTag::getDouble, CompoundTag::putDouble)
    val string = NBTType(Tag.TAG_STRING.toInt(), CompoundTag::getString, CompoundTag::putString)
    val compound = NBTType<CompoundTag>(COMPOUND, CompoundTag::getCompound) { key, value -> put(key, value) }
    val blockState = NBTType<BlockState>(COMPOUND, { NbtUtils.readBlockState(getCompound(it)) }) { key, value ->
        put(key, NbtUtils.writeBlockState(value))
    }
    /**
     * has accepts any list tag, while the read asks getList for string elements only.
     */
    val stringList = NBTType<List<String>>(LIST, { getList(it, Tag.TAG_STRING.toInt()).toStringList() }) { key, value ->
        put(key, value.toStringListTag())
    }
    val compoundList = NBTType<List<CompoundTag>>(LIST, { getList(it, COMPOUND).toCompoundList() }) { key, value ->
        put(key, value.toCompoundListTag())
    }

    /** A UUID kept as an int array, read also from the old form of two longs "<key>Most" / "<key>Least". */
    val legacyUUID = NBTType<UUID>(
        { hasUUID(it) || (contains(it + "Most", NUMBER) && contains(it + "Least", NUMBER)) },
        { if (hasUUID(it)) getUUID(it) else UUID(getLong(it + "Most"), getLong(it + "Least")) }
    ) { key, value ->
        remove(key + "Most")
        remove(key + "Least")
        // Both old long keys have just been removed, so later has and read calls see only the int
        // array form.
        putUUID(key, value)
    }
}

/**
 * Gives null both when the key is missing and when it holds a tag this type does not accept.
 */
fun <T> CompoundTag.getOrNull(type: NBTType<T>, key: String): T? = if (type.has(this, key)) type.read(this, key) else null

/**
 * A stored value wins. Otherwise default runs once, and its result is written under the key before
 * being returned, so the tag gains the key.
 */
fun <T> CompoundTag.getOrPut(type: NBTType<T>, key: String, default: () -> T): T =
    getOrNull(type, key) ?: default().also { type.write(this, key, it) }

fun <T> CompoundTag.overwrite(type: NBTType<T>, key: String, value: T) = type.write(this, key, value)

fun CompoundTag.getIntOrNull(key: String) = getOrNull(NBTTypes.int, key)
fun CompoundTag.getLongOrNull(key: String) = getOrNull(NBTTypes.long, key)
fun CompoundTag.getDoubleOrNull(key: String) = getOrNull(NBTTypes.double, key)
/**
 * Accepts any numeric tag. A plain getBoolean could not tell a missing key from a stored false.
 */
fun CompoundTag.getBooleanOrNull(key: String): Boolean? = if (contains(key, Tag.TAG_ANY_NUMERIC)) getBoolean(key) else null
fun CompoundTag.getStringOrNull(key: String) = getOrNull(NBTTypes.string, key)
fun CompoundTag.getCompoundOrNull(key: String) = getOrNull(NBTTypes.compound, key)
/**
 * A cast rather than a typed getList, so a list of any element type comes back, and a non-list tag
 * or a missing key gives null.
 */
fun CompoundTag.getListOrNull(key: String) = get(key) as? ListTag

/** The compound under the key, put there first when missing. */
fun CompoundTag.getOrPutTag(key: String): CompoundTag = getOrPut(NBTTypes.compound, key, ::CompoundTag)

/**
 * The block body makes this overload return Unit like the others, instead of the previous tag that
 * put returns.
 */
fun CompoundTag.plusAssign(key: String, value: Tag) { put(key, value) }
fun CompoundTag.plusAssign(key: String, value: String) = putString(key, value)
fun CompoundTag.plusAssign(key: String, value: Int) = putInt(key, value)
fun CompoundTag.plusAssign(key: String, value: Long) = putLong(key, value)
fun CompoundTag.plusAssign(key: String, value: Double) = putDouble(key, value)
fun CompoundTag.plusAssign(key: String, value: Boolean) = putBoolean(key, value)

/**
 * Takes each element's asString, so elements that are not strings become their text.
 */
fun ListTag.toStringList(): List<String> = map { it.asString }
fun List<String>.toStringListTag() = ListTag().also { list -> forEach { list.add(StringTag.valueOf(it)) } }

/**
 * Elements that are not compounds are dropped.
 */
fun ListTag.toCompoundList(): List<CompoundTag> = filterIsInstance<CompoundTag>()
fun List<CompoundTag>.toCompoundListTag() = ListTag().also { it.addAll(this) }

/** The tag as plain values: booleans, numbers, strings, lists and maps. */
fun CompoundTag.toMap(): Map<String, Any?> = allKeys.associateWith { get(it)?.toPlain() }

/**
 * Booleans and bytes share ByteTag, so every byte tag comes back as a Boolean; for example, byte 5
 * reads as true. Other numeric tags keep their Number.
 */
private fun Tag.toPlain(): Any? = when (this) {
    is ByteTag -> asByte != 0.toByte() // a boolean: the byte that toTag writes for one
    is NumericTag -> asNumber
    is StringTag -> asString
    is CompoundTag -> toMap()
    is ListTag -> map { it.toPlain() }
    else -> asString
}

/** Plain values back into a tag; null values are left out. */
fun Map<String, Any?>.toCompoundTag(): CompoundTag = CompoundTag().also { tag ->
    forEach { (key, value) -> value.toTag()?.let { tag.put(key, it) } }
}

/**
 * Map keys are taken to be strings.
 */
@Suppress("UNCHECKED_CAST")
private fun Any?.toTag(): Tag? = when (this) {
    // Null gives no tag, which toCompoundTag and the list branch use to drop null entries. Number
    // comes after the exact types, so only other numbers, such as a BigDecimal, become doubles.
    // Anything unmatched is stored as its toString text.
    null -> null
    is Tag -> this
    is Boolean -> ByteTag.valueOf(this)
    is Byte -> ByteTag.valueOf(this)
    is Short -> ShortTag.valueOf(this)
    is Int -> IntTag.valueOf(this)
    is Long -> LongTag.valueOf(this)
    is Float -> FloatTag.valueOf(this)
    is Number -> DoubleTag.valueOf(toDouble())
    is Map<*, *> -> (this as Map<String, Any?>).toCompoundTag()
    is Iterable<*> -> ListTag().also { list -> forEach { it.toTag()?.let(list::add) } }
    is Array<*> -> asIterable().toTag()
    else -> StringTag.valueOf(toString())
}

/** The value of the tag for comparing: numbers as doubles, strings as text, compounds and lists by kind. */
fun Tag.getValue(): Any = when (this) {
    is NumericTag -> asDouble
    is CompoundTag, is ListTag -> id
    else -> asString
}

/** The value a missing tag stands for, compared against this tag's [getValue]. */
fun Tag.getDefaultValue(): Any? = when (this) {
    is NumericTag -> 0.0
    is StringTag -> ""
    is CompoundTag -> if (isEmpty) id else null
    is ListTag -> if (isEmpty()) id else null
    else -> null
}
