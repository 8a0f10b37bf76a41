/*
 * Resolves a data manager class to its Kotlin object instance; a class that is not an object gives
 * null.
 */
package com.teltavel.rsmc.plugins

import com.teltavel.rsmc.plugins.api.data.DataManager
import kotlin.reflect.KClass

// data managers are objects
internal object RSMCPluginsDataManagersClosure : (KClass<out DataManager<*>>) -> DataManager<*>? {
    override fun invoke(managerClass: KClass<out DataManager<*>>) = managerClass.objectInstance
}
