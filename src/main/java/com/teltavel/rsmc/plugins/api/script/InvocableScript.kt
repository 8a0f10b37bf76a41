package com.teltavel.rsmc.plugins.api.script

interface InvocableScript {
    val name: String
    val properties: Map<String, Any?>?

    fun cleanup()

    fun contains(name: String): Boolean

    /**
     * @throws NotImplementedError on apis that do not support invocation such as builtin scripts.
     * @throws IllegalStateException upon an error when running the script.
     */
    fun invokeIfPresent(name: String, args: () -> Any?): Any?
}
