/*
 * Builds a plugin object from a JSON definition and stores it in a DataManager under a name. If
 * the definition is an object and an entry named by its "parent" string (else the same name)
 * exists, that entry is encoded to JSON and the definition is deep-merged over it before parsing.
 * Otherwise the definition is parsed as is.
 */
package com.teltavel.rsmc.plugins.api.json

import com.google.gson.JsonElement
import com.teltavel.rsmc.plugins.api.PluginManager
import com.teltavel.rsmc.plugins.api.PluginObject
import com.teltavel.rsmc.plugins.api.asObjectOrNull
import com.teltavel.rsmc.plugins.api.asStringOrNull
import com.teltavel.rsmc.plugins.api.data.DataManager
import com.teltavel.rsmc.plugins.api.deepMergeInPlaceJson
import com.mojang.serialization.JsonOps

class PluginDefProcessor(private val definition: JsonElement) {

    fun <V : PluginObject> process(
        name: String,
        manager: PluginManager,
        dataManager: DataManager<V>
    ) {

        try {
            val codec = dataManager.elementCodec(name)

            val start = definition.asObjectOrNull?.let { new ->
                new["parent"]?.asStringOrNull ?: name
            }
                ?.let { dataManager.getItem(it) }
                ?.let { codec.encodeStart(JsonOps.INSTANCE, it) }
                ?.getOrThrow(false) {}
                ?.asObjectOrNull
                ?.also { old ->
                    deepMergeInPlaceJson(old, definition.asJsonObject)
                }
                ?: definition

            codec.parse(JsonOps.INSTANCE, start)
                .getOrThrow(false) {}
                .also { dataManager.set(name, it) }
        } catch (t: Throwable) {
            // Any failure, including a parse error, is logged along with the raw definition and
            // not rethrown.
            manager.logger.error("Caught error processing a plugin entry named $name", t)
            manager.logger.error(definition.toString())
        }
    }
}
