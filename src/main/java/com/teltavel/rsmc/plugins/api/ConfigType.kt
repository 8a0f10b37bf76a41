package com.teltavel.rsmc.plugins.api

import kotlin.text.decodeToString

class ConfigType(
    val name: String, // matched against the type of each plugin entry
    private val transform: (String) -> String?, // return null to skip the entry
) {
    fun take(entries: Collection<PluginEntry>): List<String> {
        return entries.filter {
            it.type == name
        }.mapNotNull {
            transform(it.content.decodeToString())
        }
    }
}
