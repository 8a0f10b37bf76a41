package com.teltavel.rsmc.eventhandler

import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.event.NormalizeSkillEvent
import com.teltavel.rsmc.event.RegenerationEvent
import net.minecraftforge.event.entity.living.LivingEvent.LivingUpdateEvent
import net.minecraftforge.eventbus.api.SubscribeEvent

object PrayerEventHandler {
    /** Active prayers drain the entity's prayer points every server tick. */
    @SubscribeEvent
    fun onLivingUpdate(event: LivingUpdateEvent) {
        val entity = event.entityLiving
        if (entity.level.isClientSide) return
        entity.rsmc.prayer.tick(entity)
    }

    /** Active prayers may change how fast health, special energy or stamina come back. */
    @SubscribeEvent
    fun onRegen(event: RegenerationEvent) = event.entityLiving.rsmc.prayer.onRegen(event)

    /** Active prayers may change how fast boosted or drained skills return to normal. */
    @SubscribeEvent
    fun onNormalize(event: NormalizeSkillEvent) = event.entityLiving.rsmc.prayer.onNormalize(event)
}
