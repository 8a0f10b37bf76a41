/*
 * Registers the mod's capability types with Forge and attaches their providers to living entities.
 * Each CapPair ties a resource location, the Capability looked up from its token, and a factory
 * that builds a provider for a source object. attach adds that provider during an
 * AttachCapabilitiesEvent, and getFor reads the capability back from any provider. EntityAttacher
 * is put on the Forge game bus only when the Capabilities object is first initialised, so
 * attaching starts only after something touches it.
 */
package com.teltavel.rsmc.capability

import com.teltavel.rsmc.capability.cooldown.CooldownData
import com.teltavel.rsmc.capability.cooldown.CooldownDataProvider
import com.teltavel.rsmc.capability.script.ScriptData
import com.teltavel.rsmc.data.RSMCData
import com.teltavel.rsmc.item.capability.CompostData
import com.teltavel.rsmc.item.orNull
import com.teltavel.rsmc.statuseffects.StatusEffectManager
import com.teltavel.rsmc.util.rsmcRL

import net.minecraft.world.entity.Entity
import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.entity.player.Player
import net.minecraftforge.common.MinecraftForge
import net.minecraftforge.common.capabilities.Capability
import net.minecraftforge.common.capabilities.CapabilityManager
import net.minecraftforge.common.capabilities.CapabilityToken
import net.minecraftforge.common.capabilities.ICapabilityProvider
import net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent
import net.minecraftforge.event.AttachCapabilitiesEvent
import net.minecraftforge.eventbus.api.SubscribeEvent

object Capabilities {

    @SubscribeEvent
    fun registerCapabilities(event: RegisterCapabilitiesEvent) {
        // These are the same classes the tokens below name, so CapabilityManager.get resolves to
        // capabilities Forge knows about.
        event.register(RSMCData::class.java)
        event.register(StatusEffectManager::class.java)
        event.register(ScriptData::class.java)
        event.register(CooldownData::class.java)
    }

    /*
     * Pairs a capability with a function that produces its provider object for a given source instance.
     */
    class CapPair<T : Any, C : Any>(
        name: String,
        token: CapabilityToken<T>,
        val provider: (C) -> ICapabilityProvider,
    ) {
        private val location = rsmcRL(name)
        val capability: Capability<T> = CapabilityManager.get(token)
        /**
         * Queries with no side given, and orNull unwraps the result so callers get a nullable
         * value instead of a LazyOptional.
         */
        fun getFor(target: ICapabilityProvider): T? = target.getCapability(capability).orNull()

        fun attach(event: AttachCapabilitiesEvent<*>, obj: C) {
            // The factory runs on every call, so each attached object gets the provider built for
            // it, stored under this pair's location key.
            event.addCapability(location, provider(obj))
        }
    }

    /**
     * Entity-only pairs take the LivingEntity itself, while the others accept any
     * ICapabilityProvider as their source.
     */
    val rsmc: CapPair<RSMCData, LivingEntity> = CapPair(
        "rsmc",
        object : CapabilityToken<RSMCData>() {},
        rsmcProvider
    )

    val statusEffects: CapPair<StatusEffectManager, LivingEntity> = CapPair(
        "status_effects",
        object : CapabilityToken<StatusEffectManager>() {},
        statusEffectsProvider
    )

    val scriptData: CapPair<ScriptData, ICapabilityProvider> = CapPair(
        "script_data",
        object : CapabilityToken<ScriptData>() {},
        scriptDataProvider,
    )

    /**
     * The source object is ignored here; each attach builds a fresh CooldownDataProvider.
     */
    val cooldownData: CapPair<CooldownData, ICapabilityProvider> = CapPair(
        "cooldowns",
        object : CapabilityToken<CooldownData>() {},
        { CooldownDataProvider() },
    )

    val compost: CapPair<CompostData, ICapabilityProvider> = CapPair(
        "compost",
        object : CapabilityToken<CompostData>() {},
        compostProvider
    )

    /**
     * Game-bus listener giving every living entity its capabilities; players keep their RSMC data in the
     * player data files instead (see [com.teltavel.rsmc.data.rsmc]).
     */
    object EntityAttacher {
        @SubscribeEvent
        fun attachEntityCapabilities(event: AttachCapabilitiesEvent<Entity>) {
            // Entities that are not living return before anything is attached.
            val entity = event.`object` as? LivingEntity ?: return
            // Players skip only this pair and still receive status effects, script data and
            // cooldowns below.
            if (entity !is Player) rsmc.attach(event, entity)
            statusEffects.attach(event, entity)
            scriptData.attach(event, entity)
            cooldownData.attach(event, entity)
        }
    }

    init {
        MinecraftForge.EVENT_BUS.register(EntityAttacher)
    }
}
