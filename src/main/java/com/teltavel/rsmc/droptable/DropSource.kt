package com.teltavel.rsmc.droptable

import com.teltavel.rsmc.item.sendRemoteSuccess
import com.teltavel.rsmc.util.sendDiscordMessage
import net.minecraft.network.chat.Component
import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.item.ItemStack

/** Where a drop comes from; sources with a [message] announce the drops marked `announce` to the server. */
class DropSource(private val message: ((DropTableContext) -> Component?)? = null) {

    fun announce(context: DropTableContext, announcements: List<Pair<ItemStack, Component>>) {
        if (announcements.isEmpty()) return
        val base = message?.invoke(context) ?: return
        val players = context.attacker.f_19853_.m_142572_()?.playerList?.players.orEmpty()
        for ((_, item) in announcements) {
            val line = base.copy().append(" ").append(item)
            players.forEach { it.sendRemoteSuccess(line) }
            sendDiscordMessage(line.string)
        }
    }

    companion object {
        private fun between(message: (LivingEntity, LivingEntity) -> Component): (DropTableContext) -> Component? =
            { message(it.target, it.attacker) }

        val RESOURCE = DropSource()
        val COMBAT = DropSource(between(DropSourceCompanionCOMBATClosure1x1))
        val CASKET = DropSource(DropSourceCompanionCASKETClosure)
        val PICKPOCKET = DropSource(between(DropSourceCompanionPICKPOCKETClosure1x1))

        /** Drops rolled by items and rewards that name no other source. */
        val OTHER = DropSource()
    }
}
