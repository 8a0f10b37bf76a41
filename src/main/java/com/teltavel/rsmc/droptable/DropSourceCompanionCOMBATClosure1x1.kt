/*
 * Builds the combat drop-source message; invoke takes the target first but passes the attacker's
 * m_5446_() value before the target's.
 */
package com.teltavel.rsmc.droptable

import com.teltavel.rsmc.util.translate
import net.minecraft.network.chat.Component
import net.minecraft.world.entity.LivingEntity

object DropSourceCompanionCOMBATClosure1x1 : (LivingEntity, LivingEntity) -> Component {
    override fun invoke(target: LivingEntity, attacker: LivingEntity): Component {
        return "info.drop.item.combat".translate(attacker.m_5446_(), target.m_5446_())
    }
}
