package com.teltavel.rsmc.kson

/**
 * How values of unknown shape (maps, lists, script objects) are read and written by name.
 */
interface Dynamics {
    fun get(target: Any?, key: String): Any?
    fun set(target: Any?, key: String, value: Any?)
}

/**
 * Maps by key, lists by index; anything else has no members.
 */
object DefaultDynamics : Dynamics {
    override fun get(target: Any?, key: String): Any? = when (target) {
        is Map<*, *> -> target[key]
        is List<*> -> key.toIntOrNull()?.let(target::getOrNull)
        else -> null
    }

    @Suppress("UNCHECKED_CAST")
    override fun set(target: Any?, key: String, value: Any?) {
        when (target) {
            is MutableMap<*, *> -> (target as MutableMap<String, Any?>)[key] = value
            is MutableList<*> -> key.toIntOrNull()?.let { (target as MutableList<Any?>)[it] = value }
            else -> throw IllegalArgumentException("cannot set $key on $target")
        }
    }
}

/**
 * A scope in which values are read and written by name through [dynamics]: `get(x, "key")` or `x.get("key")`.
 */
class DynamicScope(private val dynamics: Dynamics) {
    fun get(target: Any?, key: String): Any? = dynamics.get(target, key)

    fun set(target: Any?, key: String, value: Any?) = dynamics.set(target, key, value)

    @JvmName("getOf")
    fun Any?.get(key: String): Any? = get(this, key)

    @JvmName("setOf")
    fun Any?.set(key: String, value: Any?) = set(this, key, value)
}

inline fun <R> DynamicScope(dynamics: Dynamics, block: DynamicScope.() -> R): R = DynamicScope(dynamics).block()
