/*
 * Holds a named registry of plugin objects keyed by string, which can be filled only during load.
 * In load, the builtin blocks run before the plugin container, both under a lock on the item map.
 * afterLoad then calls onAdded on each item and writes a JSON dump, and unload calls onRemoved
 * before clearing. The codec property lets other codecs refer to stored items by their key.
 */
package com.teltavel.rsmc.plugins.api.data

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.teltavel.rsmc.LOGGER
import com.teltavel.rsmc.jsonObject
import com.teltavel.rsmc.plusAssign
import com.teltavel.rsmc.plugins.api.PluginManager
import com.teltavel.rsmc.plugins.api.PluginObject
import com.teltavel.rsmc.plugins.api.json.PluginContainer
import com.teltavel.rsmc.uncapitalized
import com.mojang.serialization.Codec
import com.mojang.serialization.JsonOps
import net.minecraft.resources.RegistryOps
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStreamWriter
import kotlin.random.Random

abstract class DataManager<V: PluginObject>(
    val elementCodec: (String) -> Codec<V>,
    val aliases: List<String> = listOf()
): Iterable<V> {
    companion object {
        const val V1 = "v1"
        const val V2 = "v2"
    }

    /**
     * Uses the same codec for every key.
     */
    constructor(codec: Codec<V>, aliases: List<String> = listOf()) : this({ codec }, aliases)

    /**
     * Decoding a key that is absent throws at the !!, and encoding an item not stored here throws
     * NoSuchElementException from keyFor.
     */
    val codec = Codec.STRING.xmap({ get(it)!! }, { keyFor(it) })
    open val dependencies = listOf<DataManager<*>>()

    /**
     * Anonymous classes have no simpleName, so they throw here; the name labels log messages and
     * the dump file.
     */
    val name = this::class.simpleName?.uncapitalized()
        ?: throw RuntimeException("DataManager class doesn't have a name")

    private val items = mutableMapOf<String, V>()
    private val builtins = arrayListOf<PluginLoadingContext.() -> Unit>()
    private var loading = false

    fun keyFor(item: V) = nullableKeyFor(item)
        ?: throw NoSuchElementException("no key found in $name for $item")

    /**
     * Matches by identity in a linear scan, so an equal but distinct instance yields null; if one
     * instance is stored under two keys, the first in insertion order wins.
     */
    fun nullableKeyFor(item: V) = items.entries.find { it.value === item }?.key

    open fun getDependencies(list: List<DataManager<*>>): List<DataManager<*>> {
        return dependencies
    }

    fun addBuiltin(block: PluginLoadingContext.() -> Unit) {
        builtins += block
    }

    operator fun get(id: String) = items[id]
    /**
     * Only allowed during load; a repeated id replaces the earlier item after an info log.
     */
    operator fun set(id: String, item: V) {
        checkLoading()
        val old = items[id]
        if (old != null) {
            LOGGER.info("adding duplicate key $id in DataManager: $name")
        }
        items[id] = item
    }
    @JvmName("setNamed")
    infix fun String.set(item: V) = set(this, item)
    fun remove(id: String) {
        checkLoading()
        items.remove(id)
    }
    fun getItem(name: String) = this[name]
    fun removeItem(name: String) = remove(name)

    val keys: Collection<String> get() = items.keys
    val allItems get() = items.values
    val entries: Map<String, V> get() = items

    fun randomOrNull(random: Random): V? {
        return allItems.randomOrNull(random)
    }

    internal open fun clearExtra() {}
    internal open fun postLoad() {}

    /**
     * postLoad runs outside the lock but while the loading flag is still set, so it can still add
     * or remove items.
     */
    fun load(manager: PluginManager, container: PluginContainer?, context: PluginLoadingContext) {
        loading = true
        synchronized(items) {
            for (block in builtins) {
                context.block()
            }
            container?.load(manager, this)
        }
        postLoad()
        loading = false
    }

    /**
     * Every stored item receives onAdded before the dump is written.
     */
    fun afterLoad(gson: Gson, context: PluginLoadingContext) {
        loadItems()
        dumpItems(gson, context)
    }

    fun unload() {
        // Items are notified before clear empties the map, since afterwards there would be nothing
        // to notify.
        unloadItems()
        clear()
    }

    fun checkLoading() {
        if (!loading) {
            throw IllegalStateException("$this is not loading")
        }
    }

    private fun clear() {
        synchronized(items) {
            items.clear()
        }
        clearExtra()
    }

    private fun loadItems() {
        for (item in items.values) {
            item.onAdded()
        }
    }

    private fun unloadItems() {
        for (item in items.values) {
            item.onRemoved()
        }
    }

    open val isActive = true

    open fun filterItemsForDump(items: Map<String, V>): Map<String, V> = items

    override fun iterator() = allItems.iterator()

    // Writes the encoded items of this manager to a JSON file in the dump directory.
    private fun dumpItems(
        gson: Gson,
        context: PluginLoadingContext
    ) {
        // Resolved against the process working directory.
        val dir = File("./rsmc/plugins/dump")
        dir.mkdirs()

        // Tracks the entry being encoded so the catch block can name the one that failed.
        var currentName: String? = null

        try {
            val file = File(dir, "$name.json")
            file.createNewFile()
            val outputStreamWriter = file.outputStream().writer()

            outputStreamWriter.use { writer ->
                val ops = RegistryOps.m_206821_(JsonOps.INSTANCE, context.registryAccess)

                val values = filterItemsForDump(this.items).mapValues {
                    currentName = it.key
                    // getOrThrow turns an encoding error into an exception, which stops the dump
                    // before any JSON is written to the already opened file.
                    elementCodec(it.key).encodeStart(ops, it.value).getOrThrow(false) {}
                }

                // Output shape is {name: {key: encoded item}}.
                val object1 = jsonObject {
                    plusAssign(name, gson.toJsonTree(values))
                }

                gson.toJson(object1, writer)
            }
        } catch (e: Exception) {
            // Failures are logged and swallowed, so afterLoad returns normally.
            LOGGER.info("caught exception in $name for $currentName")
            e.printStackTrace()
        }
    }
}
