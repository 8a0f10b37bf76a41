package com.teltavel.rsmc.plugins

import com.teltavel.rsmc.plugins.api.data.DataManager

// the managers that must load before this one
internal class RSMCPluginsTopoSortedManagersClosure1x2(private val managers: List<DataManager<*>>) : (DataManager<*>) -> List<DataManager<*>> {
    override fun invoke(manager: DataManager<*>) = manager.getDependencies(managers)
}
