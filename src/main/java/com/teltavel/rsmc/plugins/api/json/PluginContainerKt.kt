/*
 * Defines Mojang serialization codecs for plugin JSON: raw Gson elements, the startup script list,
 * shared properties and nested string-keyed maps of JSON values.
 */
@file:JvmName("PluginContainerKt")

package com.teltavel.rsmc.plugins.api.json

import com.google.gson.JsonElement
import com.teltavel.rsmc.plugins.api.script.BaseScript
import com.teltavel.rsmc.plugins.api.script.StartupScript
import com.teltavel.rsmc.util.IndexedList
import com.mojang.serialization.Codec
import com.mojang.serialization.Dynamic
import com.mojang.serialization.JsonOps
import com.mojang.serialization.MapCodec
import com.mojang.serialization.codecs.UnboundedMapCodec

/**
 * Decoding converts any Dynamic into Gson form through JsonOps, and encoding wraps the element in
 * a JsonOps Dynamic, so Gson JSON round-trips unchanged.
 */
val JSON_CODEC: Codec<JsonElement> = Codec.PASSTHROUGH.xmap({ it.convert(JsonOps.INSTANCE).value }, { Dynamic(JsonOps.INSTANCE, it) })
val STARTUP_SCRIPT_CODEC: MapCodec<IndexedList<StartupScript>> = BaseScript.listCodec(StartupScript::class).fieldOf("startupScripts")
val SHARED_PROPS_CODEC = JSON_CODEC.fieldOf("sharedProperties")
val MANAGED_MAPS_CODEC: UnboundedMapCodec<String, Map<String, JsonElement>> = Codec.unboundedMap(Codec.STRING, Codec.unboundedMap(Codec.STRING, JSON_CODEC))
