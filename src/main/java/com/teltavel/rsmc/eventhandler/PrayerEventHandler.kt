package com.teltavel.rsmc.eventhandler

import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.event.NormalizeSkillEvent
import com.teltavel.rsmc.event.RegenerationEvent
import com.teltavel.rsmc.packets.RSMCPacketHandler
import com.teltavel.rsmc.packets.SetPrayer
import com.teltavel.rsmc.roundToTenths
import com.teltavel.rsmc.skill.prayer.Prayers
import java.util.WeakHashMap
import net.minecraft.server.level.ServerPlayer
import net.minecraftforge.event.entity.living.LivingEvent.LivingUpdateEvent
import net.minecraftforge.eventbus.api.SubscribeEvent
import net.minecraftforge.network.PacketDistributor

object PrayerEventHandler {
    /** What each player's client was last sent: the points as the prayer book shows them, and the active prayers. */
    private val sent = WeakHashMap<ServerPlayer, Pair<String, List<String>>>()

    /** Active prayers drain the entity's prayer points every server tick; a player's client is sent them when they change. */
    @SubscribeEvent
    fun onLivingUpdate(event: LivingUpdateEvent) {
        val entity = event.entityLiving
        if (entity.level.isClientSide) return
        val prayer = entity.rsmc.prayer
        prayer.tick(entity)
        if (entity !is ServerPlayer) return
        val shown = prayer.prayerPoints.roundToTenths() to prayer.activePrayers.mapNotNull(Prayers::nullableKeyFor)
        if (sent.put(entity, shown) != shown)
            RSMCPacketHandler.send(PacketDistributor.PLAYER.with { entity }, SetPrayer(entity.id, prayer.prayerPoints, shown.second))
    }

    /** Active prayers may change how fast health, special energy or stamina come back. */
    @SubscribeEvent
    fun onRegen(event: RegenerationEvent) = event.entityLiving.rsmc.prayer.onRegen(event)

    /** Active prayers may change how fast boosted or drained skills return to normal. */
    @SubscribeEvent
    fun onNormalize(event: NormalizeSkillEvent) = event.entityLiving.rsmc.prayer.onNormalize(event)
}
