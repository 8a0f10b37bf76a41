package com.teltavel.rsmc.plugins.api

/** What all scripts and plugins share: the console and the shared properties. */
class SharedObjectScope(val console: ScriptConsole) {
    val properties: MutableMap<String, Any?> = mutableMapOf()
}
