/*
 * A startup script may supply a JSON object of definitions, and by default supplies none. The
 * wrapped form calls the script's getDefinitions and keeps the result only when it converts to a
 * JSON object.
 */
package com.teltavel.rsmc.plugins.api.script

import com.google.gson.JsonObject
import com.teltavel.rsmc.plugins.api.PluginManager
import com.teltavel.rsmc.plugins.api.asObjectOrNull

interface StartupScript: BaseScript {
    fun getDefinitions(manager: PluginManager): JsonObject? = null

    class Wrapped(override val script: InvocableScript): StartupScript, WrappedScript {

        override fun getDefinitions(manager: PluginManager): JsonObject? = script.invokeWithList("getDefinitions") { emptyList<Pair<String, Any?>>() }
            ?.let { manager.gson.toJsonTree(it).asObjectOrNull }
    }
}
