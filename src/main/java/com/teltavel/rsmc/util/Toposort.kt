package com.teltavel.rsmc.util

/**
 * Orders the elements so that each comes after the elements it depends on (found by [key]);
 * dependencies that are not among the elements are left out. Fails on a cycle.
 */
fun <T, K> Collection<T>.toposort(key: T.() -> K, dependencies: T.() -> List<K>): List<T> {
    val byKey = associateBy { it.key() }
    val sorted = LinkedHashSet<T>()
    val visiting = HashSet<T>()

    fun visit(element: T) {
        if (element in sorted) return
        require(visiting.add(element)) { "dependency cycle through ${element.key()}" }
        element.dependencies().mapNotNull { byKey[it] }.forEach(::visit)
        visiting.remove(element)
        sorted.add(element)
    }

    forEach(::visit)
    return sorted.toList()
}
