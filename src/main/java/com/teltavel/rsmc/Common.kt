/*
 * Shared helpers: the "rsmc" log4j logger, a builder that runs a block on a fresh Gson JsonObject,
 * set and plusAssign shorthands for JsonObject.add, and orNull, which turns an Optional into a
 * nullable value.
 */
package com.teltavel.rsmc

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import java.util.Optional
import org.apache.logging.log4j.LogManager
import org.apache.logging.log4j.Logger

val LOGGER: Logger = LogManager.getLogger("rsmc")

fun jsonObject(block: JsonObject.() -> Unit): JsonObject = JsonObject().apply(block)

operator fun JsonObject.set(key: String, value: JsonElement) = add(key, value)

fun JsonObject.plusAssign(key: String, value: JsonElement) = add(key, value)

val <T> Optional<T>.orNull: T? @JvmName("orNullOf") get() = orElse(null)
