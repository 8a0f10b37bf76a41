/*
 * Bootstraps the mod when Forge constructs the annotated class. It initializes GeckoLib and its
 * network, loads the configuration and forces the packet handler object into existence. It then
 * wires listeners onto two buses: lifecycle and registry listeners go on the mod event bus, and
 * gameplay listeners go on the global Forge bus. Client-only listeners are attached only on the
 * physical client. Last, it creates one banner pattern per name supplied by BannerPatterns.
 */
package com.teltavel.rsmc

import com.teltavel.rsmc.capability.Capabilities
import com.teltavel.rsmc.client.RSMCModels
import com.teltavel.rsmc.combat.CombatEventSubscriber
import com.teltavel.rsmc.container.ContainerLibrary
import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.event.external.ScriptEventHandlers
import com.teltavel.rsmc.eventhandler.AgilityEventHandler
import com.teltavel.rsmc.eventhandler.BlockEventHandler
import com.teltavel.rsmc.eventhandler.CharmHandler
import com.teltavel.rsmc.eventhandler.ClientEventHandler
import com.teltavel.rsmc.eventhandler.CombatEventHandler
import com.teltavel.rsmc.eventhandler.CommonEvents
import com.teltavel.rsmc.eventhandler.DataGenHandler
import com.teltavel.rsmc.eventhandler.DropCleanerEventHandler
import com.teltavel.rsmc.eventhandler.EntityEventHandler
import com.teltavel.rsmc.eventhandler.MissingMappingHandler
import com.teltavel.rsmc.eventhandler.MobVariantEventHandler
import com.teltavel.rsmc.eventhandler.PlayerEfficiencyHandler
import com.teltavel.rsmc.eventhandler.PlayerInteractHandler
import com.teltavel.rsmc.eventhandler.PlayerLoginHandler
import com.teltavel.rsmc.eventhandler.PrayerEventHandler
import com.teltavel.rsmc.eventhandler.ProtectionDimensions
import com.teltavel.rsmc.eventhandler.ResourceDropsEventHandler
import com.teltavel.rsmc.eventhandler.RuneCraftEventHandler
import com.teltavel.rsmc.eventhandler.ServerEventHandler
import com.teltavel.rsmc.eventhandler.WorldEventHandler
import com.teltavel.rsmc.library.banner.BannerPatterns
import com.teltavel.rsmc.library.biome.BiomeLibrary
import com.teltavel.rsmc.library.entity.EntityClientEvents
import com.teltavel.rsmc.library.entity.EntityCommonEvents
import com.teltavel.rsmc.library.entity.EntityLibrary
import com.teltavel.rsmc.library.feature.FeatureLibrary
import com.teltavel.rsmc.library.item.ItemColorEvents
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.library.particle.ParticleLibrary
import com.teltavel.rsmc.library.particle.ParticleRegister
import com.teltavel.rsmc.library.sound.SoundLibrary
import com.teltavel.rsmc.library.tileentity.BlockEntityLibrary
import com.teltavel.rsmc.packets.RSMCPacketHandler
import com.teltavel.rsmc.world.barrows.BarrowsData
import com.teltavel.rsmc.world.runecrafting.RuneAltarDimensions

import java.util.Locale

import net.minecraft.world.level.block.entity.BannerPattern
import net.minecraftforge.api.distmarker.Dist
import net.minecraftforge.common.MinecraftForge
import net.minecraftforge.eventbus.api.IEventBus
import net.minecraftforge.fml.DistExecutor
import net.minecraftforge.fml.common.Mod
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext

import software.bernie.example.GeckoLibMod
import software.bernie.geckolib3.GeckoLib
import software.bernie.geckolib3.network.GeckoLibNetwork

/**
 * The string is the mod id Forge matches this class to, and Forge instantiates it once during
 * loading, so everything in init runs at mod construction time.
 */
@Mod("rsmc")
class RSMC {

    init
    {
        // Set before GeckoLib.initialize() so the flag is already in place when GeckoLib starts
        // up.
        GeckoLibMod.DISABLE_IN_DEV = true
        GeckoLib.initialize()
        GeckoLibNetwork.initialize()

        // Loaded before any handler is registered, so config values exist before any listener
        // below can first fire.
        RSMCConfig.loadConfigs()
        //touch the object so the packet handler is initialized
        RSMCPacketHandler
        registerModEventHandlers()
        registerForgeEventHandlers()

        // The enum constant name is upper-cased with Locale.ROOT, so "skull" becomes "SKULL" on
        // every system locale; a Turkish locale would otherwise map "i" to a dotted capital. The
        // raw name serves as both file name and hash name, and false means the pattern needs no
        // banner pattern item.
        BannerPatterns.getPatterns().forEach { variant ->
            val variantName = variant.toUpperCase(Locale.ROOT)
            BannerPattern.create(variantName, variant, variant, false)
        }

    }

    private fun registerModEventHandlers() {

        //touch the objects so they are initialized at startup
        RuneAltarDimensions
        // Kotlin objects initialize lazily on first access, so these bare references force their
        // initializers to run now rather than at some later first use.
        BarrowsData

        val modEventBus: IEventBus = FMLJavaModLoadingContext.get().modEventBus
        registerCommonEvents(modEventBus)
        // The lambda runs only on the physical client, so on a dedicated server the client-only
        // handler classes are never touched.
        DistExecutor.unsafeRunWhenOn(Dist.CLIENT) { DistExecutor.SafeRunnable { registerClientOnlyEvents(modEventBus) } }

        // Each library receives the mod bus so it can attach its own registration work to it.
        ItemLibrary.register(modEventBus)
        BlockEntityLibrary.register(modEventBus)
        EntityLibrary.register(modEventBus)
        BiomeLibrary.register(modEventBus)
        SoundLibrary.register(modEventBus)
        FeatureLibrary.register(modEventBus)
        ParticleLibrary.register(modEventBus)
        ContainerLibrary.register(modEventBus)
        modEventBus.register(DataGenHandler)
    }

    /**
     * Listeners here are registered on both client and server.
     */
    private fun registerCommonEvents(eventBus: IEventBus)
    {
        // ContainerLibrary is also passed the bus through register above, so it takes part in two
        // ways.
        eventBus.register(ContainerLibrary)
        eventBus.register(EntityCommonEvents)
        eventBus.register(Capabilities)
        eventBus.register(CommonSetup)
        eventBus.register(PostSetup)
    }

    private fun registerClientOnlyEvents(eventBus: IEventBus)
    {
        eventBus.register(ParticleRegister)
        eventBus.register(ClientEventHandler)
        eventBus.register(ItemColorEvents)
        eventBus.register(EntityClientEvents)
        eventBus.register(RSMCModels)
        eventBus.register(ClientSetup)
    }

    private fun registerForgeEventHandlers()
    {
        // Unlike the mod bus, this global bus carries in-game events such as world, player and
        // combat events.
        val eventBus = MinecraftForge.EVENT_BUS
        eventBus.register(WorldEventHandler)
        eventBus.register(PlayerLoginHandler)
        eventBus.register(BlockEventHandler)
        eventBus.register(PlayerInteractHandler)
        eventBus.register(CharmHandler)
        eventBus.register(ScriptEventHandlers)
        eventBus.register(EntityEventHandler)
        eventBus.register(RuneCraftEventHandler)
        eventBus.register(ResourceDropsEventHandler)
        eventBus.register(PlayerEfficiencyHandler)
        eventBus.register(DropCleanerEventHandler)
        eventBus.register(ProtectionDimensions)
        eventBus.register(CombatEventHandler)
        eventBus.register(MissingMappingHandler)
        eventBus.register(MobVariantEventHandler)
        // Each CombatEventSubscriber is given a different selector for what the event resolves to:
        // the entity's variant, prayer or equipment data, or the special attack in the event
        // details.
        eventBus.register(CombatEventSubscriber { it.entityLiving.rsmc.variant })
        eventBus.register(PrayerEventHandler)
        eventBus.register(CombatEventSubscriber { it.entityLiving.rsmc.prayer })
        eventBus.register(CombatEventSubscriber { it.entityLiving.rsmc.equipment })
        eventBus.register(CombatEventSubscriber { it.details.specialAttack })
        eventBus.register(AgilityEventHandler)
        eventBus.register(ServerEventHandler)
        // FeatureLibrary is also given the mod bus above, so it listens on both buses.
        eventBus.register(FeatureLibrary)
        eventBus.register(CommonEvents)
    }

}
