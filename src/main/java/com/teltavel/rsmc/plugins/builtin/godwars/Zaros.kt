package com.teltavel.rsmc.plugins.builtin.godwars

import com.teltavel.rsmc.droptable.DropTables
import com.teltavel.rsmc.plugins.api.BuiltinPlugin
import com.teltavel.rsmc.plugins.api.data.builtin

/** The drop tables of Zaros's God Wars boss and bodyguards. */
class Zaros : BuiltinPlugin {
    override fun setup() {
        DropTables.builtin(ZarosSetupClosure)
    }
}
