/*
 * Builds the casket drop-source message from the info.drop.item.casket key and the attacker's
 * m_5446_() value.
 */
package com.teltavel.rsmc.droptable

import com.teltavel.rsmc.util.translate
import net.minecraft.network.chat.Component

object DropSourceCompanionCASKETClosure : (DropTableContext) -> Component? {
    override fun invoke(context: DropTableContext): Component? {
        return "info.drop.item.casket".translate(context.attacker.m_5446_())
    }
}
