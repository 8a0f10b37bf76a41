/*
 * A predicate that keeps only data managers whose isActive is true.
 */
package com.teltavel.rsmc.plugins

import com.teltavel.rsmc.plugins.api.data.DataManager

internal object RSMCPluginsDataManagersClosure2 : (DataManager<*>) -> Boolean {
    override fun invoke(manager: DataManager<*>) = manager.isActive
}
