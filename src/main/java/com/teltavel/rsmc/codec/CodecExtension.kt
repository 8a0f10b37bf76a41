/*
 * Gathers shared codec builders for serializing Minecraft data with Mojang's serialization
 * library. Property-bound helpers turn a Kotlin property into a RecordCodecBuilder field: the name
 * defaults to the property name and the getter reads the property when encoding. The recordCodec
 * and mapCodec builders then combine those fields into full codecs. Other helpers convert between
 * lists, arrays, maps, enums and Either values, or produce decode-only codecs whose encoding fails
 * or throws.
 */
package com.teltavel.rsmc.codec

import com.teltavel.rsmc.id
import com.teltavel.rsmc.util.IndexedList
import com.teltavel.rsmc.util.emptyIndexedList
import com.teltavel.rsmc.util.toCompoundTag
import com.teltavel.rsmc.util.toMap
import com.mojang.datafixers.kinds.App
import com.mojang.datafixers.util.Either
import com.mojang.serialization.Codec
import com.mojang.serialization.Codec.STRING
import com.mojang.serialization.Decoder
import com.mojang.serialization.Encoder
import com.mojang.serialization.MapCodec
import com.mojang.serialization.codecs.RecordCodecBuilder
import java.util.Optional
import java.util.UUID
import kotlin.reflect.KProperty1
import net.minecraft.core.Registry
import net.minecraft.nbt.CompoundTag
import net.minecraft.network.chat.Component
import net.minecraft.network.chat.TextComponent
import net.minecraft.world.entity.EntityType
import net.minecraft.world.entity.npc.VillagerProfession
import net.minecraft.world.item.Item
import net.minecraft.world.item.ItemStack
import net.minecraft.world.level.block.Block

/**
 * Map keys arrive as strings, so "3" decodes to 3 and 3 encodes back to "3". A key that is not a
 * number makes String::toInt throw.
 */
private val STRING_INT_CODEC: Codec<Int> = STRING.xmap(String::toInt, Int::toString)
/**
 * Converts the compound-tag codec at CompoundTag.f_128325_ into a string-keyed map using toMap and
 * toCompoundTag. MAP_CODEC below is defined the same way.
 */
val MUTABLE_MAP_CODEC: Codec<Map<String, Any?>> = CompoundTag.f_128325_.xmap(CompoundTag::toMap, Map<String, Any?>::toCompoundTag)
/**
 * Uses UUID's canonical dashed string form, which UUID.fromString parses and UUID.toString writes.
 */
val UUID_CODEC: Codec<UUID> = STRING.xmap(UUID::fromString, UUID::toString)

val MAP_CODEC: Codec<Map<String, Any?>> = CompoundTag.f_128325_.xmap(CompoundTag::toMap, Map<String, Any?>::toCompoundTag)

val ITEMSTACK_CODEC: Codec<ItemStack> = recordCodec(CodecExtensionITEMSTACKCODECClosure)


/**
 * When the property is null, the Optional is empty and no field is written. When the field is
 * missing, decoding yields Optional.empty.
 */
fun <A, T> Codec<A>.nullableFor(prop: KProperty1<T, A?>, name: String = prop.name): RecordCodecBuilder<T, Optional<A>> =
    optionalFieldOf(name).forGetter { Optional.ofNullable(prop(it)) as Optional<A> }

fun <A, T> Codec<A>.fieldOfFor(prop: KProperty1<T, A>, name: String = prop.name): RecordCodecBuilder<T, A> =
    fieldOf(name).forGetter { prop(it) }

/**
 * A missing field decodes to default. When encoding, the value is written only if take accepts it;
 * by default that drops values equal to default, so with default 0 a value of 0 is omitted and 5
 * is written.
 */
fun <A : Any, T> Codec<A>.optionalFor(
    prop: KProperty1<T, A>,
    default: A,
    name: String = prop.name,
    take: (A) -> Boolean = { it != default }
): RecordCodecBuilder<T, A> =
    Codec.optionalField(name, this)
        .xmap({ it.orElse(default) }, { Optional.ofNullable(if (take(it)) it else null) })
        .forGetter { prop(it) }

/**
 * Unlike optionalFor, the decoded value stays an Optional. Take only decides whether the current
 * value is written.
 */
fun <A, T> Codec<A>.optionalTake(
    prop: KProperty1<T, A>,
    name: String = prop.name,
    take: (A) -> Boolean
): RecordCodecBuilder<T, Optional<A>> =
    optionalFieldOf(name).forGetter { Optional.ofNullable(prop(it).takeIf(take)) as Optional<A> }

/**
 * A missing field decodes to an empty IndexedList. CodecExtensionOrEmptyForClosure decides which
 * lists are written.
 */
fun <A, T> Codec<IndexedList<A>>.orEmptyFor(prop: KProperty1<T, IndexedList<A>>, name: String = prop.name) =
    optionalFor(prop, emptyIndexedList(), name, CodecExtensionOrEmptyForClosure)

/**
 * Creates an optional codec meant to be used for optional legacy fields.
 */
fun <A, T> Codec<A>.optionalLegacy(name: String): RecordCodecBuilder<T, Optional<A>> =
    optionalAndGet(name, CodecExtensionOptionalLegacyClosure)

/**
 * Same as nullableFor, but the getter is any function of the record instead of a property.
 */
fun <A, T> Codec<A>.optionalAndGet(name: String, get: (T) -> A?): RecordCodecBuilder<T, Optional<A>> =
    optionalFieldOf(name).forGetter { Optional.ofNullable(get(it)) as Optional<A> }

/**
 * Every encode attempt returns an error result carrying "no encoder".
 */
fun <A> Decoder<A>.codec(): Codec<A> = Codec.of(Encoder.error("no encoder"), this)

/**
 * Decode-only codec; encoding fails through codec().
 */
fun <A, B> Codec<A>.oneWay(transform: (A) -> B): Codec<B> = map { transform(it) }.codec()

/**
 * Each getter calls m_194605_ on its Registry field again on every read instead of caching a
 * codec.
 */
val ITEM_BY_NAME_CODEC: Codec<Item> get() = Registry.f_122827_.m_194605_()
val BLOCK_BY_NAME_CODEC: Codec<Block> get() = Registry.f_122824_.m_194605_()
val ENTITY_BY_NAME_CODEC: Codec<EntityType<*>> get() = Registry.f_122826_.m_194605_()
val VILLAGER_PROFESSION_CODEC: Codec<VillagerProfession> get() = Registry.f_122869_.m_194605_()

fun <O> mapCodec(block: (RecordCodecBuilder.Instance<O>) -> App<RecordCodecBuilder.Mu<O>, O>): MapCodec<O> =
    RecordCodecBuilder.mapCodec { block(it) }

fun <O> recordCodec(block: (RecordCodecBuilder.Instance<O>) -> App<RecordCodecBuilder.Mu<O>, O>): Codec<O> =
    RecordCodecBuilder.create { block(it) }

/**
 * The lambda's toString becomes the RecursiveCodec name, and block is passed along so the codec
 * can be built later.
 */
fun <O> lazyCodec(block: () -> Codec<O>): Codec<O> = RecursiveCodec(block.toString(), block)

/**
 * Decoding wraps the inner value with apply. Encoding reads it back through prop under a single
 * field name.
 */
fun <I, O> Codec<I>.singleValue(apply: (I) -> O, prop: KProperty1<O, I>, name: String = prop.name) =
    xmap({ apply(it) }, { prop(it) }).fieldOf(name)

/**
 * The getter always throws, so encoding any record that includes this field throws
 * UnsupportedOperationException.
 */
fun <O, A> MapCodec<A>.oneWay(): RecordCodecBuilder<O, A> =
    forGetter { throw UnsupportedOperationException("codec does not support backward mapping") }

/**
 * Encoding throws, and the message names key and the value that was being encoded.
 */
fun <T, R> Codec<T>.oneWay(key: String, map: (T) -> R): Codec<R> =
    xmap({ t: T -> map(t) }, { rr: R -> throw UnsupportedOperationException("illegal 'from' mapping for $key: $rr") })

fun <A, B> pairCodec(aCodec: Codec<A>, bCodec: Codec<B>): Codec<Pair<A, B>> = recordCodec(CodecExtensionPairCodecClosure(aCodec, bCodec))

fun <A> Codec<A>.pair(): Codec<Pair<A, A>> = pairCodec(this, this)

// Decodes with either codec; encodes through the primary one.
fun <P, A : P> alternativeCodec(primary: Codec<P>, alternative: Codec<A>): Codec<P> =
    Codec.either(primary, alternative)
        .xmap({ it.map<P>(id(), id()) }) { Either.left(it) }

fun <T> Codec<T>.indexedList(): Codec<IndexedList<T>> = IndexedList.codec(this)

/**
 * Decoding accepts either a list or a map with string keys. For example, ["a","b"] becomes
 * {0:"a",1:"b"} and {"2":"c"} becomes {2:"c"}. Encoding always writes the map form.
 */
fun <T> Codec<T>.listOrIntMap(): Codec<Map<Int, T>> = listOrMap(STRING_INT_CODEC, id())
/**
 * Codec.either tries the list codec first and uses the map codec only if that fails. List
 * positions become keys through mapKey.
 */
private fun <K, V> Codec<V>.listOrMap(keyCodec: Codec<K>, mapKey: (Int) -> K): Codec<Map<K, V>> =
    Codec.either(this.listOf(), Codec.unboundedMap(keyCodec, this))
        .xmap({ it.map({ it.withIndex().associate { (index, it) -> mapKey(index) to it } }, id()) }) { Either.right(it) }

inline fun <reified T> Codec<T>.arrayOf(): Codec<Array<T>> = this.listOf().xmap({ CodecExtensionArrayOfClosure.apply(it) }, CodecExtensionArrayOfClosure2::apply)

/**
 * The make function builds the array from the decoded list; toList turns the array back into a
 * list for encoding.
 */
fun <T> Codec<T>.array(make: (List<T>) -> Array<T>): Codec<Array<T>> = listOf().xmap(make, Array<T>::toList)

/**
 * Decoding copies the result into a mutable map; encoding passes the map through unchanged.
 */
fun <K, V> mutableUnboundedMap(keyCodec: Codec<K>, valueCodec: Codec<V>): Codec<MutableMap<K, V>> = Codec.unboundedMap(keyCodec, valueCodec).xmap({ it.toMutableMap() }, { it })

inline fun <reified V : Enum<V>> enumCodec() = enumValues<V>().codec()

/**
 * Names are matched without regard to case, so "north" selects NORTH. Encoding writes the
 * constant's exact name.
 */
fun <V : Enum<V>> Array<V>.codec(): Codec<V> =
    STRING.xmap({ name -> find { it.name.equals(name, ignoreCase = true) } }, Enum<*>::name)

/**
 * The field is omitted when the component equals TextComponent.f_131282_, and that value is also
 * used when the field is missing.
 */
fun <T> componentOrEmptyFor(prop: KProperty1<T, Component>) = COMPONENT_CODEC.optionalFor(prop, TextComponent.f_131282_)

fun <T, L : T, R : T> Either<L, R>.mapCommonType(): T = map(id<T>(), id<T>())
/**
 * Chooses the side by runtime type, and L is checked first, so a value that is both an L and an R
 * goes left. A value that is neither throws IllegalStateException naming the type.
 */
inline fun <T, reified L : T, reified R : T> T.mapCommonType(name: String): Either<L, R> = when (this) {
    is L -> Either.left(this)
    is R -> Either.right(this)
    else -> error("unexpected $name type: $this")
}

/**
 * Encoding splits a T into an Either by its runtime type through mapCommonType. Decoding is
 * handled by MapCommonTypesFunction.
 */
inline fun <T, reified L : T, reified R : T> Codec<Either<L, R>>.mapCommonTypes(name: String): Codec<T> =
    xmap(MapCommonTypesFunction::apply) { it.mapCommonType<T, L, R>(name) }

// The extensions above in the form their callers spell them (receiver first), and alternativeCodec as an extension.
@JvmName("nullableForCodec")
fun <A, T> nullableFor(codec: Codec<A>, prop: KProperty1<T, A?>, name: String = prop.name) = codec.nullableFor(prop, name)
/**
 * Each JvmName is needed because every wrapper here would otherwise compile to the same static JVM
 * signature as the extension it calls.
 */
@JvmName("fieldOfForCodec")
fun <A, T> fieldOfFor(codec: Codec<A>, prop: KProperty1<T, A>, name: String = prop.name) = codec.fieldOfFor(prop, name)
@JvmName("optionalForCodec")
fun <A : Any, T> optionalFor(codec: Codec<A>, prop: KProperty1<T, A>, default: A, name: String = prop.name) = codec.optionalFor(prop, default, name)
@JvmName("orEmptyForCodec")
fun <A, T> orEmptyFor(codec: Codec<IndexedList<A>>, prop: KProperty1<T, IndexedList<A>>, name: String = prop.name) = codec.orEmptyFor(prop, name)
@JvmName("indexedListCodec")
fun <T> indexedList(codec: Codec<T>) = codec.indexedList()
@JvmName("singleValueCodec")
fun <I, O> singleValue(codec: Codec<I>, apply: (I) -> O, prop: KProperty1<O, I>, name: String = prop.name) = codec.singleValue(apply, prop, name)
@JvmName("oneWayCodec")
fun <A, B> oneWay(codec: Codec<A>, transform: (A) -> B) = codec.oneWay(transform)
@JvmName("codecOfDecoder")
fun <A> codec(decoder: Decoder<A>) = decoder.codec()
@JvmName("codecOfValues")
fun <V : Enum<V>> codec(values: Array<V>) = values.codec()
@JvmName("alternativeCodecOf")
fun <P, A : P> Codec<P>.alternativeCodec(alternative: Codec<A>) = alternativeCodec(this, alternative)
