/*
 * Holds raw texture bytes keyed by resource location and passes each name's bytes to an upload
 * callback at most once, until clear resets both the sources and the loaded set.
 */
package com.teltavel.rsmc.plugins.api.script

import com.teltavel.rsmc.plugins.api.PluginEntry
import com.teltavel.rsmc.util.rsmcRL
import net.minecraft.resources.ResourceLocation

class TextureManager {
    private val textureSources = mutableMapOf<ResourceLocation, ByteArray>()
    private val loadedTextures = mutableSetOf<ResourceLocation>()

    fun addSource(source: PluginEntry) = addSource(rsmcRL(source.fileName), source.content)

    fun addSource(name: ResourceLocation, content: ByteArray) { textureSources[name] = content }

    fun getSource(name: ResourceLocation): ByteArray? = textureSources[name]

    fun clear() {
        textureSources.clear()
        loadedTextures.clear()
    }

    fun upload(
        name: ResourceLocation,
        block: (ByteArray) -> Unit,
    ) {
        if (name in loadedTextures) return

        getSource(name)?.let(block)

        // The name is marked as loaded even when it has no source, so a source added later is not
        // uploaded until clear runs.
        loadedTextures.add(name)
    }
}
