/*
 * Extension helpers for mapping pairs and triples, changing string case, parsing and formatting
 * colours, wrapping failing or conditional code and converting between vector types. The
 * conditional helpers and attempt return null when their condition fails or the block throws, so
 * callers can chain them with elvis operators. The RegistryObject getValue operator lets a
 * registered object be read through property delegation.
 */
package com.teltavel.rsmc

import com.google.gson.Gson
import com.google.gson.JsonElement
import net.minecraft.core.Vec3i
import net.minecraft.world.phys.Vec3
import net.minecraftforge.registries.RegistryObject
import java.awt.Color
import java.util.Locale
import java.util.Optional
import kotlin.math.max
import kotlin.math.min
import kotlin.reflect.KClass
import kotlin.reflect.KProperty

fun <T, R> Pair<T, T>.map(transform : (T) -> R) :  Pair<R, R> = transform(first) to transform(second)

fun <T, R> Triple<T, T, T>.map(transform : (T) -> R) :  Triple<R, R, R> = Triple(transform(first), transform(second), transform(third))

/**
 * Only a lowercase first character is titlecased with the locale and the rest is copied as is, so
 * "fooBar" becomes "FooBar".
 */
fun String.capitalized(locale: Locale = Locale.getDefault()): String =
    if (isNotEmpty()) {
        buildString {
            val firstChar = this@capitalized[0]
            append(
                if (firstChar.isLowerCase()) {
                    firstChar.titlecase(locale)
                } else {
                    firstChar.toString()
                }
            )
            append(this@capitalized.substring(1))
        }
    } else {
        this@capitalized
    }

fun String.uncapitalized(locale: Locale = Locale.getDefault()): String =
    if (isNotEmpty()) {
        buildString {
            val firstChar = this@uncapitalized[0]
            append(firstChar.lowercase(locale))
            append(this@uncapitalized.substring(1))
        }
    } else {
        this@uncapitalized
    }


/**
 * Any Throwable from block, errors included, is caught and turned into null.
 */
inline fun <R> attempt(block: () -> R): R? = runCatching(block).getOrNull()

/**
 * Color.decode is tried first; it accepts decimal, 0x or # hex, and leading-zero octal. Only if it
 * throws does toIntOrNull run. A decoded colour carries alpha 255 in its top byte, so "#FF0000"
 * gives 0xFFFF0000, a negative int.
 */
val String.rgb get() = attempt { Color.decode(this) }?.rgb ?: toIntOrNull()

/**
 * No zero padding is added, so 0x00FF00 gives "ff00".
 */
val Int.colorString get() = Integer.toHexString(this)

fun Color.toTriple() = Triple(red, green, blue)

fun <T> Iterable<T>.sumOf(selector: (T) -> Float): Float {
    var sum: Float = 0.0f
    for (element in this) {
        sum += selector(element)
    }
    return sum
}

fun <K, V> MutableMap<K, V>.setOrRemove(key: K, value: V?){
    if (value == null) remove(key)
    else put(key, value)
}

/**
 * Matches each uppercase letter directly preceded by a letter, so a leading capital, or one after
 * a digit, is only lowercased.
 */
private val CAMEL_REGEX = Regex("(?<=[a-zA-Z])[A-Z]")

val String.camelToSnake get() = CAMEL_REGEX.replace(this, ExtensionsCamelToSnakeClosure).lowercase(Locale.ROOT)

inline fun <R> Int.ifNegative(block: (Int) -> R): R? = assuming(this < 0) { block(this) }

inline fun <R> Int.ifNotNegative(block: (Int) -> R): R? = assuming(this >= 0) { block(this) }

inline fun <R> Int.ifZero(block: (Int) -> R): R? = assuming(this == 0) { block(this) }

inline fun <R> Int.ifNotPositive(block: (Int) -> R): R? = assuming(this <= 0) { block(this) }

inline fun <R> Int.ifPositive(block: (Int) -> R): R? = assuming(this > 0) { block(this) }

inline fun <R : Any> Gson.attempt(input: JsonElement, type: KClass<R>) = attempt { fromJson(input, type.java) }

inline fun <T> T.ifNull(block: () -> Unit) : T = also {
    if (it == null) block()
}

fun <T> id(): (T) -> T = { it }

fun <T : Any> T.getTypeRemoving(replace: String) = this::class.simpleName.toString().replace(replace, "").lowercase(Locale.ROOT)

/**
 * A null condition counts as false, so block runs only on exactly true.
 */
inline fun <R> assuming(condition : Boolean?, block: () -> R): R? = if (condition == true) block() else null

infix fun <T> Pair<T, T>.pick(condition: Boolean): T = if (condition) first else second

@JvmName("pickOf")
fun <T> pick(pair: Pair<T, T>, condition: Boolean): T = pair.pick(condition)

fun minMax(a: Int, b: Int) = min(a, b) to max(a, b)

/**
 * An empty iterable yields 0 to 0.
 */
@JvmName("minMax") fun Iterable<Int>.minMax(): Pair<Int, Int> = minOrNull().let { (it ?: 0) to (maxOrNull() ?: it ?: 0) }

/**
 * Compares with equals after block, so a change that block reverts itself reports false.
 */
fun <T> trackChange(value: () -> T, block: () -> Unit) : Boolean {
    val before = value()
    block()
    return value() != before
}

@Deprecated("", ReplaceWith("keys.associateWith { value }"))
fun <K, V> mapOfValue(value: V, vararg keys: K): Map<K, V> = keys.associateWith { value }

/**
 * Names compare case-insensitively and the first matching constant wins.
 */
fun <E : Enum<E>> KClass<E>.findOrNull(name: String) : E? = java.enumConstants
    .find { it.name.equals(name, true) }

@Deprecated("Seek an alternative")
fun String.toColor(): Color? {
    val intColor = toIntOrNull()

    if (intColor != null) {
        // The int is read as ARGB and its alpha is kept unless the top byte is 255, so "255"
        // becomes blue with alpha 0.
        return Color(intColor, (intColor shr 24 and 0xFF) != 255)
    }

    // Accepts #RRGGBB or #RRGGBBAA; here alpha comes last, unlike the integer form, and defaults
    // to 255.
    if (this.matches(Regex("^#[0-9A-Fa-f]{6}$")) || this.matches(Regex("^#[0-9A-Fa-f]{8}$"))) {
        val hex = this.replace("#", "")
        val r = hex.substring(0, 2).toInt(16)
        val g = hex.substring(2, 4).toInt(16)
        val b = hex.substring(4, 6).toInt(16)
        val a = if (hex.length == 8) hex.substring(6, 8).toInt(16) else 255
        return Color(r, g, b, a)
    }

    return null
}

fun <T> Optional<T>.getOrNull(): T? = orElse(null)

/**
 * toInt truncates toward zero, so -1.7 becomes -1 rather than floor's -2.
 */
fun Vec3.toVec3i(): Vec3i = Vec3i(f_82479_.toInt(), f_82480_.toInt(), f_82481_.toInt())

fun Vec3i.toVec3(): Vec3 = Vec3(m_123341_().toDouble(), m_123342_().toDouble(), m_123343_().toDouble())

fun Double.signCharacter() = if (this < 0) "-" else "+"

/**
 * Formats with the default locale, so the decimal separator may be a comma.
 */
fun Double.roundToTenths() = "%.1f".format(this)

@Suppress("UnusedReceiverParameter")
operator fun <R : Any> RegistryObject<R>.getValue(any: Any?, property: KProperty<*>): R = get()
