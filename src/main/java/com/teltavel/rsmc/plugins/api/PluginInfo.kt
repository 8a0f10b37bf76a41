package com.teltavel.rsmc.plugins.api

/** The optional plugin.info of a plugin: its name and the names of the plugins it loads after. */
class PluginInfo(val name: String? = null, val dependencies: List<String>? = null)
