package com.teltavel.rsmc.plugins

import com.teltavel.rsmc.plugins.api.data.DataManager

// a manager is its own key in the sort
internal object RSMCPluginsTopoSortedManagersClosure1x1 : (DataManager<*>) -> DataManager<*> {
    override fun invoke(manager: DataManager<*>) = manager
}
