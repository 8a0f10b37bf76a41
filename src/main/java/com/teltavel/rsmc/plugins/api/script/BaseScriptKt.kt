/*
 * Supplies the naming and codec helpers behind BaseScript serialization. A builtin script is named
 * after its class. Its MapCodec comes from a companion CODEC property or, failing that, from a
 * unit codec that yields an object instance or a no-argument instance. A wrapped script carries
 * its own name, and getWrappedCodec converts between its JSON properties and instances the
 * external object provider creates for a path. The properties helper encodes a script through the
 * dispatch codec and returns only the properties object.
 */
@file:JvmName("BaseScriptKt")

package com.teltavel.rsmc.plugins.api.script

import com.google.gson.JsonObject
import com.teltavel.rsmc.LOGGER
import com.teltavel.rsmc.getOrNull
import com.teltavel.rsmc.plugins.RSMCPlugins
import com.teltavel.rsmc.plugins.api.PluginManager
import com.teltavel.rsmc.plugins.api.asObjectOrNull
import com.teltavel.rsmc.plugins.api.json.JSON_CODEC
import com.teltavel.rsmc.plugins.api.script.jsr.JSRObjectProvider
import com.teltavel.rsmc.scripts.getScriptType
import com.mojang.serialization.JsonOps
import com.mojang.serialization.MapCodec
import kotlin.reflect.KClass
import kotlin.reflect.full.companionObject
import kotlin.reflect.full.companionObjectInstance
import kotlin.reflect.full.declaredMemberProperties
import kotlin.reflect.full.primaryConstructor

private fun getJsProvider(): JSRObjectProvider = RSMCPlugins.externalObjectProvider

private fun getManager(): PluginManager = RSMCPlugins.pluginManager

internal val KClass<out BaseScript>.builtinName: String
    get() = "builtin/${getScriptType()}/${simpleName!!}"

internal val BaseScript.builtinName: String
    get() = this::class.builtinName

/**
 * Reads the `CODEC` property declared on the companion object, if any.
 */
@Suppress("UNCHECKED_CAST")
private fun <T : BaseScript> KClass<out T>.getMapCodecFromReflect(): MapCodec<T>? = runCatching {
    val codecProp = companionObject?.let { companion ->
        companion.declaredMemberProperties.find { it.name == "CODEC" }?.let { prop ->
            companionObjectInstance?.let { instance ->
                prop.getter.call(instance)
            }
        }
    }

    // A CODEC value that is not a MapCodec gives null here, so getMapCodec falls back to the unit
    // codec.
    codecProp as? MapCodec<T>
}.getOrElse {
    LOGGER.error("caught an exception trying to get a codec from $this", it)
    null
}

private fun <T: BaseScript> KClass<out T>.getMapCodecFromUnit(): MapCodec<T> = MapCodec.unit {
    // The supplier runs at decode time, so a class with neither an object instance nor a
    // no-argument primary constructor fails only then.
    objectInstance
        ?: primaryConstructor?.call()
        ?: error("unable to find codec for $this")
}

fun <T: BaseScript> KClass<out T>.getMapCodec(): MapCodec<T> = getMapCodecFromReflect() ?: getMapCodecFromUnit()

val <T: BaseScript> T.name: String
    get() = when (this) {
        is WrappedScript -> script.name
        else -> builtinName
    }

inline val <reified T : BaseScript> T.properties: JsonObject?
    get() {
        val codec = BaseScript.codec<T>()

        val json = codec.encodeStart(JsonOps.INSTANCE, this)

        return json.result().getOrNull()?.asObjectOrNull?.get("properties")?.asObjectOrNull
    }

internal fun <B: BaseScript> getWrappedCodec(path: String, target: KClass<out B>) = JSON_CODEC.xmap<B>(
    { element ->
        val json = getManager().gson.fromJson(element, Map::class.java) as Map<String, Any?>
        return@xmap getJsProvider().get(path, json, target)!!
    },
    { instance ->
        if (instance is WrappedScript) {
            val props = instance.script.properties?.let { getManager().gson.toJsonTree(it) }
            if (props != null) return@xmap props
        }

        // A wrapped script whose properties are null, and any other script, encodes as an empty
        // JSON object.
        JsonObject()
    },
)
