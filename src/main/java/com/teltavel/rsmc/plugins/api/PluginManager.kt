/*
 * Rebuilds all plugin-driven content in one pass through load, which first clears scripts,
 * textures, shared properties and every data manager. It then gathers script and texture sources
 * per plugin, deep-merges each plugin's JSON into one object and lets startup scripts merge
 * further definitions into that object. From the merged JSON and the builtins it fills sharedScope
 * and dumps it to a file, then decodes a PluginContainer for the data managers. Shared properties
 * must be bound before content loads, because the loading context and replaceSharedProperties both
 * read sharedScope.
 */
package com.teltavel.rsmc.plugins.api

import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.teltavel.rsmc.getOrNull
import com.teltavel.rsmc.jsonObject
import com.teltavel.rsmc.plugins.api.data.DataManager
import com.teltavel.rsmc.plugins.api.data.PluginLoadingContext
import com.teltavel.rsmc.plugins.api.data.recursiveGet
import com.teltavel.rsmc.plugins.api.json.MANAGED_MAPS_CODEC
import com.teltavel.rsmc.plugins.api.json.PluginContainer
import com.teltavel.rsmc.plugins.api.json.SHARED_PROPS_CODEC
import com.teltavel.rsmc.plugins.api.json.STARTUP_SCRIPT_CODEC
import com.teltavel.rsmc.plugins.api.script.ObjectProvider
import com.teltavel.rsmc.plugins.api.script.ScriptManager
import com.teltavel.rsmc.plugins.api.script.TextureManager
import com.mojang.serialization.JsonOps
import com.mojang.serialization.MapLike
import java.io.File
import net.minecraft.core.RegistryAccess
import net.minecraft.resources.ResourceLocation
import org.apache.logging.log4j.Logger

class PluginManager(
    val configTypes: List<ConfigType>,
    val sharedScope: SharedObjectScope,
    val logger: Logger,
    private val dataManagers: List<DataManager<*>>,
    providers: List<ObjectProvider>
) {
    private val scriptManager = ScriptManager(providers)

    val textureManager = TextureManager()

    val scriptTypes
        get() = scriptManager.scriptTypes

    /**
     * serializeNulls keeps null shared property values in the JSON tree and in the dump file
     * instead of dropping their keys.
     */
    val gson = GsonBuilder().serializeNulls().setPrettyPrinting().create()

    /**
     * If the codec cannot decode the merged map, nothing is merged. Otherwise each script's
     * non-null definitions are merged in script order into the same object that load decodes
     * afterwards.
     */
    private fun runStartupScripts(mergedJson: JsonObject) {
        STARTUP_SCRIPT_CODEC.decode(
            JsonOps.INSTANCE,
            JsonOps.INSTANCE.getMap(mergedJson).result().getOrNull()
        ).result().getOrNull()?.let { parsedScripts ->
            val outputDefinitions = parsedScripts.mapNotNull { script ->
                script.getDefinitions(this)
            }
            for (def in outputDefinitions) {
                deepMergeInPlaceJson(mergedJson, def)
            }
        }
    }

    /**
     * Builtin values are turned into a JSON object, external shared properties from the merged
     * JSON are merged into it, and the result is read back into a map. Gson's default mapping
     * reads JSON numbers as Double.
     */
    private fun bindExternalSharedProperties(sharedProperties : Map<String, Any?>, jsonMap: MapLike<JsonElement>?) {
        var sharedPropJson = gson.toJsonTree(sharedProperties).asJsonObject
        SHARED_PROPS_CODEC.decode(JsonOps.INSTANCE, jsonMap).result().getOrNull()
            ?.let {
                it.asObjectOrNull?.let { json ->
                    deepMergeInPlaceJson(sharedPropJson, json)
                }
            }
        // This adds to the existing properties rather than replacing them, which is why clear()
        // runs first in load.
        sharedScope.properties.putAll(gson.fromJson(sharedPropJson, Map::class.java) as Map<String, Any?>)
    }

    /**
     * A partial result keeps the entries that decoded and logs the rest as warnings rather than
     * failing the whole container.
     */
    private fun getPluginContainer(mapLike: MapLike<JsonElement>?): PluginContainer? {
        return MANAGED_MAPS_CODEC.decode(JsonOps.INSTANCE, mapLike)
            .resultOrPartial { logger.warn(it) } // top-level entries that are no maps (startupScripts) are skipped
            .getOrNull()
            ?.let { PluginContainer(it) }
    }

    private fun loadPluginResources(plugins: Collection<Plugin>) {
        for(plugin in plugins) {
            logger.info("loading plugin resources for ${plugin.name}")
            loadScriptSources(plugin)
            loadTextureSources(plugin)
        }
    }

    /**
     * Every builtin writes into the same map in list order, so a later builtin sees keys from
     * earlier ones.
     */
    private fun bindSharedProperties(builtins: List<BuiltinPlugin>, mapLike: MapLike<JsonElement>?) {
        val sharedProperties = mutableMapOf<String, Any>()
        builtins.forEach { it.bindSharedProperties(sharedProperties) }
        bindExternalSharedProperties(sharedProperties, mapLike)

        // The path is relative to the working directory; any failure while writing is printed and
        // does not stop the load.
        val dir = File("./rsmc/plugins/dump")
        dir.mkdirs()
        try {
            val output = File(dir, "sharedProperties.json")
            // createNewFile does nothing if the file exists, and the writer then overwrites its
            // contents.
            output.createNewFile()
            output.writer().use {
                gson.toJson(mapOf("sharedProperties" to sharedScope.properties), it)
            }
        } catch (e: Exception) { e.printStackTrace() }
    }

    /**
     * Script sources are added before startup scripts run. The MapLike is taken only after those
     * scripts have merged their definitions, so their output reaches both the shared-property and
     * content decoding.
     */
    fun load(
        plugins: Collection<Plugin>,
        builtins: List<BuiltinPlugin>,
        registry: RegistryAccess
    ) {
        clear()
        loadPluginResources(plugins)
        val mergedJson = getMergedObject(plugins)
        runStartupScripts(mergedJson)
        val mapLike = JsonOps.INSTANCE.getMap(mergedJson).result().getOrNull()
        bindSharedProperties(builtins, mapLike)
        loadPluginContent(
            container = getPluginContainer(mapLike),
            context = PluginLoadingContext(
                properties = sharedScope.properties,
                registryAccess = registry
            )
        )
    }

    /**
     * Starts from an empty object and merges each plugin's object into it in collection order.
     */
    private fun getMergedObject(plugins: Collection<Plugin>): JsonObject {
        return jsonObject {
            for(plugin in plugins) {
                deepMergeInPlaceJson(this, plugin.getMergedObject(this@PluginManager))
            }
        }
    }

    private fun loadScriptSources(plugin: Plugin) {
        scriptManager.apply {
            for(source in plugin.getScripts(this@PluginManager)) {
                addSource(source)
            }
        }
    }

    private fun loadTextureSources(plugin: Plugin) {
        textureManager.apply {
            for(source in plugin.getTextures(this@PluginManager)) {
                addSource(source)
            }
        }
    }

    /**
     * Every manager finishes load before any afterLoad runs, so afterLoad can rely on all
     * managers' content being present.
     */
    private fun loadPluginContent(container: PluginContainer?, context: PluginLoadingContext) {
        for(manager in dataManagers) {
            manager.load(this, container, context)
        }

        // This local Gson omits serializeNulls, unlike the gson field.
        val gson = GsonBuilder().setPrettyPrinting().create()
        for(manager in dataManagers) {
            manager.afterLoad(gson, context)
        }
    }

    fun uploadTexture(name: ResourceLocation, block: (ByteArray) -> Unit) {
        textureManager.upload(name, block)
    }

    fun loadModule(path: String, properties: Map<String, Any?>) = scriptManager.loadModule(path, properties)

    fun replaceSharedProperties(properties: Map<String, Any?>): Map<String, Any?> {
        return properties.mapValues {
            val value = it.value
            // A string of the form "{path}" is replaced by the shared property at that path, if present
            if(value is String)
                // The whole string must match, e.g. "{speed}" gives the name "speed". If
                // recursiveGet finds nothing, the original string is kept. Nested maps are
                // processed recursively, but lists are not.
                Regex("\\{.*}").matchEntire(value)?.let { res ->
                    res.value.substring(1, res.value.length-1).let { name ->
                        recursiveGet(sharedScope.properties, name)?.let { property ->
                            return@mapValues property
                        }
                    }
                }
            (value as? Map<String, Any?>)?.let { map ->
                replaceSharedProperties(map)
            } ?: value
        }
    }

    /**
     * Clearing everything first keeps repeated calls to load from adding to content left by an
     * earlier load.
     */
    private fun clear() {
        sharedScope.properties.clear()
        scriptManager.clear()
        textureManager.clear()
        for (dataManager in dataManagers) {
            dataManager.unload()
        }
    }
}
