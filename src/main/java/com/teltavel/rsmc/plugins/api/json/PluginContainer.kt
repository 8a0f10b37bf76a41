package com.teltavel.rsmc.plugins.api.json

import com.google.gson.JsonElement
import com.teltavel.rsmc.plugins.api.PluginManager
import com.teltavel.rsmc.plugins.api.PluginObject
import com.teltavel.rsmc.plugins.api.data.DataManager

class PluginContainer(private val managedMaps: Map<String, Map<String, JsonElement>>) {
    fun <V : PluginObject> load(manager: PluginManager, dataManager: DataManager<V>) {
        // The aliases first, the main name last so that it wins
        (dataManager.aliases + dataManager.name).flatMap { managedMaps[it]?.entries.orEmpty() }
            .forEach { (name, def) ->
                when {
                    // Remove the item
                    def.isJsonNull -> dataManager.removeItem(name)

                    // Add the item
                    else -> PluginDefProcessor(def).process(name, manager, dataManager)
                }
            }
    }
}
