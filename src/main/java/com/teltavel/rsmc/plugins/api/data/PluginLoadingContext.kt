package com.teltavel.rsmc.plugins.api.data

import net.minecraft.core.RegistryAccess

/** Handed to every builtin block while the data managers load. */
class PluginLoadingContext(
    val properties: Map<String, Any?>,
    val registryAccess: RegistryAccess,
)
