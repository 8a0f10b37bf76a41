package com.teltavel.rsmc.plugins.api.data

/** Reads the property at a dotted [path] ("cooldowns.combat.dart") through nested maps. */
fun recursiveGet(properties: Map<String, Any?>, path: String): Any? =
    path.split('.').fold<String, Any?>(properties) { node, key -> (node as? Map<*, *>)?.get(key) }

/** Sets the property at a dotted [path], creating the maps on the way. */
@Suppress("UNCHECKED_CAST")
fun MutableMap<String, Any>.recursiveSet(path: String, value: Any) {
    val keys = path.split('.')
    var node = this
    for (key in keys.dropLast(1)) {
        node = node[key] as? MutableMap<String, Any> ?: mutableMapOf<String, Any>().also { node[key] = it }
    }
    node[keys.last()] = value
}
