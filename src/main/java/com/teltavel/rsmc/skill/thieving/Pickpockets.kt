/*
 * Loads Pickpocket entries through their codec and keeps a lookup by key, which clearExtra empties
 * and postLoad refills.
 */
package com.teltavel.rsmc.skill.thieving

import com.teltavel.rsmc.droptable.DropTables
import com.teltavel.rsmc.plugins.api.PluginObject
import com.teltavel.rsmc.plugins.api.data.DataManager
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.trading.TraderKey

object Pickpockets : DataManager<Pickpocket>(Pickpocket.CODEC) {
    private val byKey = HashMap<TraderKey, Pickpocket>()

    fun getByKey(key: TraderKey): Pickpocket? = byKey[key]

    override fun clearExtra() {
        byKey.clear()
    }

    override fun postLoad() {
        // associateBy keeps the last entry when a key repeats.
        byKey.putAll(allItems.associateBy { it.key })
    }

    override val dependencies: List<DataManager<out PluginObject>> = listOf(DropTables, Skills)
}
