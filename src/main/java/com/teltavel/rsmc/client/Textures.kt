package com.teltavel.rsmc.client

import com.teltavel.rsmc.plugins.RSMCPlugins
import net.minecraft.resources.ResourceLocation

/** The textures plugins bring: uploaded when first used; [missing] stands for a texture that is not there. */
object Textures {
    val missing = ResourceLocation("minecraft", "missingno")

    private val uploaded = mutableMapOf<ResourceLocation, ByteArray>()

    /** Uploads the plugin texture of that name the first time it is used. */
    fun checkAndLoad(texture: ResourceLocation) {
        RSMCPlugins.pluginManager.uploadTexture(texture) { uploaded[texture] = it }
    }

    /** The image data uploaded for the texture, if a plugin brought it. */
    operator fun get(texture: ResourceLocation): ByteArray? = uploaded[texture]
}
