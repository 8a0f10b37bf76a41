/*
 * A drop script that lets a drop through only when the drop table context's source is combat.
 */
package com.teltavel.rsmc.plugins.builtin

import com.teltavel.rsmc.droptable.DropScript
import com.teltavel.rsmc.droptable.DropSource
import com.teltavel.rsmc.droptable.DropTableContext

class CombatOnly: DropScript {
    override fun isValid(context: DropTableContext): Boolean {
        return context.source == DropSource.COMBAT
    }
}
