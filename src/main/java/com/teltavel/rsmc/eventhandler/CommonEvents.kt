package com.teltavel.rsmc.eventhandler

import com.teltavel.rsmc.container.TickableContainer
import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.event.RegenerationEvent
import com.teltavel.rsmc.event.post
import com.teltavel.rsmc.packets.RSMCPacketHandler
import com.teltavel.rsmc.packets.SetSkillInternalBoost
import com.teltavel.rsmc.packets.SetSpecialEnergy
import com.teltavel.rsmc.packets.SetStamina
import com.teltavel.rsmc.statuseffects.StatusEffects
import com.teltavel.rsmc.util.Memo
import net.minecraft.server.level.ServerPlayer
import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.entity.player.Player
import net.minecraftforge.event.entity.living.LivingEvent.LivingUpdateEvent
import net.minecraftforge.eventbus.api.SubscribeEvent
import net.minecraftforge.network.PacketDistributor
import kotlin.math.abs
import kotlin.math.floor
import kotlin.math.sign

/**
 * The server-side upkeep of every living entity: status effects, the regeneration of health (natural
 * regeneration is turned off), special energy and stamina, and the decay of skill boosts and drains.
 */
object CommonEvents {
    private const val MAX_POINTS = 100.0

    private const val HEALTH_INTERVAL = 20
    private const val HEALTH_RATE = 0.01 // of the maximum health per interval

    private const val SPECIAL_INTERVAL = 60
    private const val SPECIAL_RATE = 1.0

    private const val STAMINA_DRAIN = 0.1 // per tick while sprinting
    private const val STAMINA_REGEN = 0.05 // per tick otherwise

    private const val NORMALIZE_INTERVAL = 1200

    @SubscribeEvent
    fun onLivingUpdate(event: LivingUpdateEvent) {
        val entity = event.entityLiving
        if (entity.level.isClientSide || !entity.isAlive) return
        StatusEffects.tick(entity)

        val ticks = entity.f_19797_
        if (ticks % NORMALIZE_INTERVAL == 0) normalizeBoosts(entity)
        if (ticks % SPECIAL_INTERVAL == 0) regenerateSpecial(entity)
        if (entity is Player) {
            if (ticks % HEALTH_INTERVAL == 0) regenerateHealth(entity)
            updateStamina(entity)
            (entity.f_36096_ as? TickableContainer)?.tick()
        }
    }

    /**
     * Posts a [RegenerationEvent] for a change of [base] points and returns the change after the listeners:
     * the event's amount starts at the sign of [base], listeners scale it.
     */
    private fun regenerate(entity: LivingEntity, target: RegenerationEvent.Target, base: Double): Double {
        val amount = Memo(sign(base))
        RegenerationEvent(entity, target, amount).post()
        return base * abs(amount.value)
    }

    private fun regenerateHealth(entity: Player) {
        if (entity.health >= entity.maxHealth) return
        entity.heal(regenerate(entity, RegenerationEvent.Target.HEALTH, entity.maxHealth * HEALTH_RATE).toFloat())
    }

    private fun regenerateSpecial(entity: LivingEntity) {
        val rsmc = entity.rsmc
        if (rsmc.specialEnergy >= MAX_POINTS) return
        rsmc.specialEnergy = (rsmc.specialEnergy + regenerate(entity, RegenerationEvent.Target.SPECIAL, SPECIAL_RATE))
            .coerceIn(0.0, MAX_POINTS)
        if (entity is ServerPlayer)
            RSMCPacketHandler.send(PacketDistributor.PLAYER.with { entity }, SetSpecialEnergy(entity.id, rsmc.specialEnergy))
    }

    private fun updateStamina(player: Player) {
        val rsmc = player.rsmc
        val before = rsmc.staminaPoints
        val base = when {
            player.isSprinting -> -STAMINA_DRAIN
            before < MAX_POINTS -> STAMINA_REGEN
            else -> return
        }
        val after = (before + regenerate(player, RegenerationEvent.Target.STAMINA, base)).coerceIn(0.0, MAX_POINTS)
        rsmc.staminaPoints = after
        if (after <= 0.0) player.isSprinting = false
        if (player is ServerPlayer && floor(after) != floor(before))
            RSMCPacketHandler.send(PacketDistributor.PLAYER.with { player }, SetStamina(player.id, after))
    }

    /** Moves boosted and drained skill levels one step back toward the real level and tells the player's client. */
    private fun normalizeBoosts(entity: LivingEntity) {
        val skills = entity.rsmc.skills
        val before = skills.associate { it.skillName to it.internalLevelBoost }
        skills.normalizeBoosts(entity)
        if (entity !is ServerPlayer) return
        skills.filter { before[it.skillName] != it.internalLevelBoost }.forEach {
            RSMCPacketHandler.send(PacketDistributor.PLAYER.with { entity }, SetSkillInternalBoost(it.skillName, it.internalLevelBoost))
        }
    }
}
