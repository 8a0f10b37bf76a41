package com.teltavel.rsmc.eventhandler

import com.teltavel.rsmc.RSMCConfig
import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.droptable.DropSource
import com.teltavel.rsmc.droptable.DropTableContext
import com.teltavel.rsmc.droptable.DropTables
import com.teltavel.rsmc.entity.MaxHealthModifier
import com.teltavel.rsmc.item.pickupHandler
import com.teltavel.rsmc.mobvariant.MobVariants
import com.teltavel.rsmc.util.getCompoundOrNull
import net.minecraft.server.level.ServerLevel
import net.minecraft.world.entity.EntityType
import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.entity.item.ItemEntity
import net.minecraft.world.entity.player.Player
import net.minecraftforge.event.entity.EntityJoinWorldEvent
import net.minecraftforge.event.entity.living.LivingDropsEvent
import net.minecraftforge.event.entity.player.EntityItemPickupEvent
import net.minecraftforge.eventbus.api.SubscribeEvent

object EntityEventHandler {
    /** How long (ticks) after its last hit a damager of a loot-sharing mob still gets a share. */
    private const val LOOT_SHARE_TICKS = 20 * 60

    /** A mob (or player) without a variant gets a random wild one of its type when it enters a server level; then the variant sets it up. */
    @SubscribeEvent
    fun onJoin(event: EntityJoinWorldEvent) {
        val entity = event.entity as? LivingEntity ?: return
        if (event.world.isClientSide) return
        val rsmc = entity.rsmc
        if (rsmc.variant == null) {
            @Suppress("UNCHECKED_CAST")
            rsmc.variant = MobVariants.getRandomVariant(entity.type as EntityType<out LivingEntity>, entity.random)
            // a mob, or a new player, starts at its variant's levels; the skills' level scripts raise (and fill) its max health
            rsmc.variant?.skills?.forEach { (skill, level) ->
                val instance = rsmc.skills[skill]
                val previous = instance.currentLevel
                if (previous < level) instance.currentLevel = level
                instance.onLevelChange(previous, entity)
            }
        }
        rsmc.variant?.joinLevel(entity)
        // the max health follows Constitution on every join (a player's login and respawn included)
        if (rsmc.variant != null) MaxHealthModifier.updateMaxHealth(entity)
    }

    /**
     * A mob with a variant drops its variant's table, rolled for the killer and for every loot sharer,
     * instead of its vanilla loot; mobs not killed in combat drop nothing when the config says so.
     */
    @SubscribeEvent
    fun onDrops(event: LivingDropsEvent) {
        val entity = event.entityLiving
        if (entity is Player) return
        val level = entity.level as? ServerLevel ?: return
        val killer = event.source.entity as? LivingEntity
        if (killer == null) {
            if (RSMCConfig.mobsOnlyDropItemsFromCombat.get()) event.drops.clear()
            return
        }
        val variant = entity.rsmc.variant ?: return
        val drop = variant.drop ?: return
        event.drops.clear()

        val recipients = listOf(killer) + if (variant.shareLoot) getLootSharers(entity, killer, level) else emptyList()
        for (recipient in recipients) {
            val context = DropTableContext.create(target = entity, attacker = recipient, source = DropSource.COMBAT)
            DropTables.getDrops(context, drop)?.forEach {
                event.drops.add(ItemEntity(level, entity.x, entity.y, entity.z, it))
            }
        }
    }

    /** An item with a pickup handler (coins into the pouch) is taken by it instead of the inventory. */
    @SubscribeEvent
    fun onPickup(event: EntityItemPickupEvent) {
        val stack = event.item.item
        stack.item.pickupHandler?.onPickup(event.player, stack)
    }

    private fun getLootSharers(entity: LivingEntity, killer: LivingEntity, level: ServerLevel): List<LivingEntity> {
        val lootShare = entity.persistentData.getCompoundOrNull("lootShare") ?: return emptyList()
        val now = level.gameTime
        return lootShare.allKeys.mapNotNull { key ->
            if (now - lootShare.getLong(key) > LOOT_SHARE_TICKS) return@mapNotNull null
            val sharer = key.toIntOrNull()?.let { level.getEntity(it) } as? LivingEntity
            sharer?.takeIf { it !== killer && it.isAlive }
        }
    }
}
