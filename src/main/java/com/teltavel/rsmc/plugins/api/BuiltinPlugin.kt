package com.teltavel.rsmc.plugins.api

/**
 * Content written in code. Every class of the mod implementing this is instantiated when the plugins start;
 * [setup] registers its builtin blocks on the data managers, [bindSharedProperties] gives defaults to shared properties.
 */
interface BuiltinPlugin {
    fun setup()

    fun bindSharedProperties(properties: MutableMap<String, Any>) {}
}
