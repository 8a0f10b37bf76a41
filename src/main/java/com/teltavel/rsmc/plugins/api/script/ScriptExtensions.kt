package com.teltavel.rsmc.plugins.api.script

import com.teltavel.rsmc.scripts.getArgs

/** Calls the script function [name], if present, with the named arguments wrapped for scripts as one object. */
fun InvocableScript.invokeWithList(name: String, args: () -> List<Pair<String, Any?>>): Any? =
    invokeIfPresent(name) { args().getArgs() }

@JvmName("invokeScriptWithList")
fun invokeWithList(script: InvocableScript, name: String, args: () -> List<Pair<String, Any?>>): Any? =
    script.invokeWithList(name, args)

// Script results are loosely typed: numbers, booleans and strings are read as each other where they make sense.

val Any?.polyBoolean: Boolean?
    get() = when (this) {
        is Boolean -> this
        is Number -> toDouble() != 0.0
        is CharSequence -> toString().toBooleanStrictOrNull()
        else -> null
    }

val Any?.polyDouble: Double?
    get() = when (this) {
        is Number -> toDouble()
        is CharSequence -> toString().toDoubleOrNull()
        else -> null
    }

val Any?.polyFloat: Float? get() = polyDouble?.toFloat()

@JvmName("polyBooleanOf")
fun Any?.getPolyBoolean(): Boolean? = polyBoolean

fun Any?.getPolyInt(): Int? = polyDouble?.toInt()

fun getPolyString(value: Any?): String? = when (value) {
    is CharSequence, is Number, is Boolean -> value.toString()
    else -> null
}

@JvmName("polyStringOf")
fun Any?.getPolyString(): String? = getPolyString(this)
