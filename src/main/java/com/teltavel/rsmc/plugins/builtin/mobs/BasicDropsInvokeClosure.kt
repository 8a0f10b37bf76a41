/*
 * Adapts a receiver block into a loader callback that runs it on its owner, then fills in unset
 * primary and secondary tables.
 */
package com.teltavel.rsmc.plugins.builtin.mobs

import com.teltavel.rsmc.droptable.DropTables
import com.teltavel.rsmc.droptable.EMPTY_DROP
import com.teltavel.rsmc.plugins.api.data.PluginLoadingContext

class BasicDropsInvokeClosure(
    private val block: BasicDrops.(DropTables) -> Unit,
    private val owner: BasicDrops
) :
    (DropTables, PluginLoadingContext) -> Unit {
    override fun invoke(it: DropTables, context: PluginLoadingContext) {
        // The block runs first, so anything it assigns takes precedence over the defaults below.
        block(owner, it)
        // Tables left unset by the block fall back to an empty drop
        if (it[owner.primary] == null) it[owner.primary] = EMPTY_DROP
        if (it[owner.secondary] == null) it[owner.secondary] = EMPTY_DROP
    }
}
