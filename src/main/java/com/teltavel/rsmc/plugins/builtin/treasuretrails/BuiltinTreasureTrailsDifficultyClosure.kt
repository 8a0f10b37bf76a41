/*
 * Stores the drop that getDrop builds under the reward key of one difficulty name.
 */
package com.teltavel.rsmc.plugins.builtin.treasuretrails

import com.teltavel.rsmc.droptable.Drop
import com.teltavel.rsmc.droptable.DropTables
import com.teltavel.rsmc.plugins.api.data.PluginLoadingContext

// The reward drop the casket of a difficulty rolls
internal class BuiltinTreasureTrailsDifficultyClosure(
    private val name: String,
    private val getDrop: () -> Drop,
) : (DropTables, PluginLoadingContext) -> Unit {
    override fun invoke(tables: DropTables, context: PluginLoadingContext) {
        tables[rewardKey(name)] = getDrop()
    }

    companion object {
        /**
         * For example, "easy" gives "tt.reward.easy". The casket item built by
         * BuiltinTreasureTrailsDifficultyGetItemClosure points at this same key.
         */
        fun rewardKey(name: String) = "tt.reward.$name"
    }
}
