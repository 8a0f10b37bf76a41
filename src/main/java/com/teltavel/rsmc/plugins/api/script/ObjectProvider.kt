package com.teltavel.rsmc.plugins.api.script

import com.teltavel.rsmc.plugins.api.PluginEntry
import kotlin.reflect.KClass

interface ObjectProvider {
    val type: String?

    fun clear() {}

    /**
     * Whether the specified [PluginEntry] is accepted by the object provider
     *
     * @return true if handled, false otherwise
     */
    fun accept(source: PluginEntry): Boolean

    /**
     * Retrieves a module of script
     *
     * @return the InvocableScript or null
     */
    fun getModule(path: String, properties: Map<String, Any?>): Any?

    /**
     * Retrieves a module of script
     *
     * @throws IllegalArgumentException if T is incompatible with the script type of the module
     * @throws NullPointerException if the script cannot be found, or the target script type cannot be otherwise resolved
     * @throws NotImplementedError if the script is not a wrapped module
     * @throws IllegalStateException if there is an error getting the script module
     */
    fun <T : BaseScript> get(name: String, properties: Map<String, Any?>?, target: KClass<out T>): T?
}
