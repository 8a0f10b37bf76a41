/*
 * Holds a plugin as named byte entries loaded from a zip file or a gzip byte array, with its name
 * and dependencies taken from an optional plugin.info JSON entry. A PluginManager supplies the
 * types that pick script and config entries, and the config JSON is merged into one object.
 * toByteArray and fromByteArray share one field order.
 */
package com.teltavel.rsmc.plugins.api

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSyntaxException
import com.teltavel.rsmc.jsonObject
import com.teltavel.rsmc.util.toposort
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.DataInputStream
import java.io.DataOutputStream
import java.io.File
import java.util.Collections
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream
import java.util.zip.ZipEntry
import java.util.zip.ZipFile

class Plugin(val zipName: String, val entries: Collection<PluginEntry>) {
    /**
     * Only an entry named exactly plugin.info counts, not one inside a zip folder; without it, the
     * name falls back to zipName and dependencies are empty.
     */
    private val pluginInfo = entries.firstOrNull {
        it.fileName == "plugin.info"
    }?.let {
        gson.fromJson(it.content.decodeToString(), PluginInfo::class.java)
    }

    val name: String = pluginInfo?.name ?: zipName
    val size get() = entries.size
    internal val dependencies = pluginInfo?.dependencies ?: emptyList()

    val isEmpty get() = entries.isEmpty()

    fun getScripts(manager: PluginManager): List<PluginEntry> {
        val types = manager.scriptTypes
        return entries.filter {
            types.contains(it.type)
        }
    }

    fun getTextures(manager: PluginManager): List<PluginEntry> = entries.filter {
        it.type == "png"
    }

    fun getMergedObject(manager: PluginManager): JsonObject {
        return jsonObject {
            // Entries merge in configTypes order and then in take order, so a later entry's value
            // wins on the same key; malformed JSON is logged and skipped.
            manager.configTypes.flatMap {
                it.take(entries)
            }.mapNotNull {
                try {
                    manager.gson.fromJson(it, JsonElement::class.java)
                } catch (e: JsonSyntaxException) {
                    manager.logger.warn("Caught error in $name")
                    e.printStackTrace()
                    // skip the malformed entry
                    null
                }
            }.forEach {
                // Top-level arrays or primitives are dropped, since only objects can be merged.
                val obj = it.asObjectOrNull
                obj?.let { update ->
                    deepMergeInPlaceJson(this, update)
                }
            }
        }
    }

    fun toByteArray(): ByteArray {
        val byteStream = ByteArrayOutputStream()
        // Gzipped layout: name, entry count, then each entry's name, length and bytes; closing via
        // use writes the gzip trailer before the buffer is read.
        DataOutputStream(GZIPOutputStream(byteStream)).use {
            it.writeUTF(zipName)
            it.writeInt(size)
            for ((fileName, content) in entries) {
                it.writeUTF(fileName)
                it.writeInt(content.size)
                it.write(content)
            }
        }
        return byteStream.toByteArray()
    }

    companion object {
        private val gson = Gson()

        fun fromByteArray(bytes: ByteArray): Plugin {
            return DataInputStream(GZIPInputStream(ByteArrayInputStream(bytes))).use { stream ->
                val name = stream.readUTF()
                val size = stream.readInt()
                val entries = List(size) {
                    // Kotlin evaluates arguments left to right, so the entry name is read before
                    // its length, matching the write order.
                    PluginEntry(stream.readUTF(), stream.readNBytes(stream.readInt()))
                }
                Plugin(name, entries)
            }
        }

        fun fromFile(file: File): Plugin {
            val zip = ZipFile(file)
            // ZipFile.name is the path the file was opened with, which becomes the plugin name
            // when plugin.info is absent.
            val zipName = zip.name
            val entryList: List<ZipEntry> = Collections.list(zip.entries())
            val scripts = entryList.filterNot { it.isDirectory }.map {
                PluginEntry(it.name, it.getContents(zip))
            }
            zip.close()
            return Plugin(zipName, scripts)
        }

        private fun ZipEntry.getContents(zip: ZipFile): ByteArray {
            return zip.getInputStream(this).use {
                it.readBytes()
            }
        }

        fun sorted(plugins: Collection<Plugin>): List<Plugin> = plugins.toposort(
            { name },
            { dependencies.toList() },
        )
    }
}
