/*
 * Sends each plugin entry to the first provider that accepts it. A module path is resolved through
 * the providers in list order, and the first non-null result wins.
 */
package com.teltavel.rsmc.plugins.api.script

import com.teltavel.rsmc.plugins.api.PluginEntry

class ScriptManager(private val providers: List<ObjectProvider>) {
    val scriptTypes = providers.map { it.type }

    fun addSource(source: PluginEntry) {
        providers.any { it.accept(source) }
    }

    fun clear() {
        providers.forEach { it.clear() }
    }

    fun loadModule(path: String, properties: Map<String, Any?>) = providers.firstNotNullOfOrNull { it.getModule(path, properties) }
}
