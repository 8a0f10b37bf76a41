package com.teltavel.rsmc.plugins.api

/** A file of a plugin: its path in the plugin and its bytes. */
data class PluginEntry(val fileName: String, val content: ByteArray) {
    /** The file extension, which selects the config type, script provider or texture. */
    val type: String get() = fileName.substringAfterLast('.', "")

    /** The path without the extension, by which scripts are named. */
    val name: String get() = fileName.substringBeforeLast('.')
}
