/*
 * Turns a JSON object into a PluginContainer by copying, for each data manager, the entries of the
 * section under its name, or else of the first section keyed by one of its aliases.
 * Deserialization just delegates to the companion function, which can also be called directly.
 */
package com.teltavel.rsmc.plugins.api.json

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.teltavel.rsmc.plugins.api.asObjectOrNull
import com.teltavel.rsmc.plugins.api.asStringOrNull
import com.teltavel.rsmc.plugins.api.data.DataManager
import java.lang.reflect.Type

class PluginContainerDeserializer(private val dataManagers: List<DataManager<*>>) :
    JsonDeserializer<PluginContainer> {
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): PluginContainer {
        return getManagedItems(dataManagers, json)
    }

    companion object {
        fun getManagedItems(dataManagers: List<DataManager<*>>, json: JsonElement): PluginContainer {
            val root = json.asJsonObject
            val managedMaps = hashMapOf<String, MutableMap<String, JsonElement>>()

            dataManagers.forEach { dataManager ->
                val key = dataManager.name
                // The main name takes precedence, and alias sections are read only when it is
                // absent.
                val module = root[key]
                    ?: root.entrySet().find { dataManager.aliases.contains(it.key) }?.value
                    ?: return@forEach

                // A section that is not a JSON object is skipped, so that manager gets no map.
                val map = module.asObjectOrNull
                    ?: return@forEach

                // Entries are stored under the manager's name even when they were found under an
                // alias.
                val managedMap = managedMaps.getOrPut(key) { mutableMapOf() }
                map.entrySet().forEach { (name, data) ->
                    when {
                        // Nulls are kept so that PluginContainer.load removes those items.
                        data.isJsonNull -> {
                            // Remove the element by setting the value to null
                            managedMap[name] = data
                        }

                        else -> {
                            val parent = data.asObjectOrNull?.get("parent")?.asStringOrNull

                            managedMap[name] = data
                        }
                    }

                }

            }

            return PluginContainer(managedMaps)
        }
    }
}
