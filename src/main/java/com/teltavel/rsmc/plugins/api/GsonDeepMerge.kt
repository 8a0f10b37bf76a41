/*
 * Adds null-returning casts for Gson elements and a recursive merge that writes one JSON object
 * into another.
 */
package com.teltavel.rsmc.plugins.api

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import com.teltavel.rsmc.set

val JsonElement.asObjectOrNull: JsonObject? get() = this as? JsonObject
val JsonElement.asArrayOrNull: JsonArray? get() = this as? JsonArray
val JsonElement.asPrimitiveOrNull: JsonPrimitive? get() = this as? JsonPrimitive

/**
 * Null comes only from non-primitives; a primitive that cannot convert, like "abc" as an Int,
 * still throws.
 */
val JsonElement.asBooleanOrNull: Boolean? get() = asPrimitiveOrNull?.asBoolean
val JsonElement.asIntOrNull: Int? get() = asPrimitiveOrNull?.asInt
val JsonElement.asFloatOrNull: Float? get() = asPrimitiveOrNull?.asFloat
val JsonElement.asDoubleOrNull: Double? get() = asPrimitiveOrNull?.asDouble
val JsonElement.asStringOrNull: String? get() = asPrimitiveOrNull?.asString

// in place modification of json object
fun deepMergeInPlaceJson(original: JsonObject, update: JsonObject) {
    // Objects on both sides merge recursively, a JSON null deletes the key, and anything else,
    // arrays included, replaces the old value whole: {"a":{"x":1,"y":2}} plus
    // {"a":{"y":null,"z":3}} gives {"a":{"x":1,"z":3}}.
    for ((updateKey, updateValue) in update.entrySet()) {
        val originalValue = original[updateKey]
        if (originalValue != null && originalValue.isJsonObject && updateValue.isJsonObject) {
            deepMergeInPlaceJson(original[updateKey].asJsonObject, updateValue.asJsonObject)
        } else if (updateValue.isJsonNull) {
            original.remove(updateKey)
        } else {
            original[updateKey] = updateValue
        }
    }
}
