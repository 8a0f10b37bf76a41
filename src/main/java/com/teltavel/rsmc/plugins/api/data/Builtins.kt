package com.teltavel.rsmc.plugins.api.data

import com.teltavel.rsmc.plugins.api.PluginObject
import kotlin.reflect.KProperty

/** Registers [block] to run on [manager] each time the plugins load, before the external plugins. */
@JvmName("builtinFor")
fun <D : DataManager<*>> builtin(manager: D, block: D.(PluginLoadingContext) -> Unit) =
    manager.addBuiltin { manager.block(this) }

infix fun <D : DataManager<*>> D.builtin(block: D.(PluginLoadingContext) -> Unit) = builtin(this, block)

/** Adds the item [create] makes under [name] on each load; the reference reads the item loaded under that name. */
fun <V : PluginObject> DataManager<V>.builtinReference(name: String, create: () -> V): BuiltinReference<V> {
    addBuiltin { this@builtinReference[name] = create() }
    return BuiltinReference(this, name)
}

class BuiltinReference<V : PluginObject>(private val manager: DataManager<V>, private val name: String) {
    fun get(): V? = manager[name]
}

operator fun <V : PluginObject> BuiltinReference<V>.getValue(thisRef: Any?, property: KProperty<*>): V? = get()
