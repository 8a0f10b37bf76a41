/*
 * Reacts to Forge level events on the server. On save and unload, shop inventories are persisted
 * for each server level, and the exchange and mod data are written only when the overworld fires.
 * Each level load switches natural regeneration off. At the end of each server tick it runs the
 * level's block replacements and the dimension's entity spawners. When preset altar generation is
 * configured, spawn-position creation finds a matching biome near spawn for each rune kit and
 * places the altar ruins there.
 */
package com.teltavel.rsmc.eventhandler

import com.teltavel.rsmc.LOGGER
import com.teltavel.rsmc.RSMCConfig
import com.teltavel.rsmc.capability.Capabilities
import com.teltavel.rsmc.data.saveRSMCData
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.library.kit.RuneItemKit
import com.teltavel.rsmc.spawner.EntitySpawners
import com.teltavel.rsmc.trading.EntityShops
import com.teltavel.rsmc.trading.exchange.ItemExchange
import com.teltavel.rsmc.world.getBlockReplacements
import com.teltavel.rsmc.world.gen.feature.RuneAltarRuinsFeature
import com.mojang.datafixers.util.Pair
import java.util.function.Predicate
import net.minecraft.core.BlockPos
import net.minecraft.core.Holder
import net.minecraft.server.level.ServerLevel
import net.minecraft.world.level.GameRules
import net.minecraft.world.level.Level
import net.minecraft.world.level.biome.Biome
import net.minecraft.world.level.levelgen.Heightmap
import net.minecraftforge.event.AttachCapabilitiesEvent
import net.minecraftforge.event.TickEvent
import net.minecraftforge.event.world.WorldEvent
import net.minecraftforge.eventbus.api.SubscribeEvent

object WorldEventHandler {
    @SubscribeEvent
    fun onWorldSave(event: WorldEvent.Save) = onWorldUnloadOrSave(event)

    @SubscribeEvent
    fun onWorldUnload(event: WorldEvent.Unload) = onWorldUnloadOrSave(event)


    @SubscribeEvent
    fun initLevelCapabilities(event: AttachCapabilitiesEvent<Level>) = Capabilities.scriptData.attach(event, event.`object`)

    /**
     * Client levels fail the cast and are ignored; the exchange and mod data are global, so the
     * overworld check writes them once per event instead of once per dimension.
     */
    private fun onWorldUnloadOrSave(event: WorldEvent) {
        val level = event.world as? ServerLevel ?: return
        EntityShops.saveInventories(level)

        if (level.dimension() != Level.OVERWORLD) return;

        val server = level.getServer()
        ItemExchange.save(server)
        saveRSMCData()
    }

    @SubscribeEvent
    fun onLevelLoad(event: WorldEvent.Load) {
        val level = event.world as? ServerLevel ?: return

        // Runs on every server level load, so any stored value of this rule is overwritten with
        // false.
        level.gameRules.getRule(GameRules.RULE_NATURAL_REGENERATION).set(false, level.server)
    }

    @SubscribeEvent
    fun onLevelTick(event: TickEvent.WorldTickEvent) {
        val level = event.world
        if (level.isClientSide) return

        // Tick events fire in both phases, so work is limited to END to keep replacements and
        // spawners at once per tick.
        if (event.phase == TickEvent.Phase.START) {
            return
        }

        (level as? ServerLevel)?.getBlockReplacements()?.tick(level)

        val currentDimension = level.dimension() ?: return;
        val spawners = EntitySpawners.getSpawners(currentDimension)
        for (spawner in spawners) {
            spawner.spawn(level)
        }
    }

    @SubscribeEvent
    fun onSpawnCreated(event: WorldEvent.CreateSpawnPosition) {
        if (RSMCConfig.runeAltarGenerationType.get() != RuneAltarRuinsFeature.GenerationType.PRESET) {
            return;
        }

        val level = event.world as? ServerLevel ?: return
        val generator = level.chunkSource.generator
        // The search is centred on the spawn position suggested by the generator's climate
        // sampler.
        val spawnPoint = generator.climateSampler().findSpawnPosition()

        for (kit in ItemLibrary.rune) {
            val result = findNearestBiome(level, spawnPoint, kit)
            if (result == null) {
                // The reported limit is 800 × 8 = 6400 blocks, the radius of the last search pass.
                LOGGER.warn("unable to find valid biome for ${kit.materialName} within ${biomeSearchDistance * biomeSearchStep} blocks; ruin will not generate!")
                continue
            }
            val position = result.first
            val biome = result.second

            LOGGER.info("found $biome biome for ${kit.materialName} at $position")
            // Requesting the chunk first ensures it exists before the worldgen ocean-floor
            // heightmap is read for the ruin origin.
            level.getChunk(position)

            val origin = level.getHeightmapPos(Heightmap.Types.OCEAN_FLOOR_WG, position)
            RuneAltarRuinsFeature.placeRuins(level, level.random, origin, kit)
        }
    }

    /**
     * Searches for a biome of the kit, widening the radius in steps up to the full search distance.
     */
    private fun findNearestBiome(world: ServerLevel, origin: BlockPos, kit: RuneItemKit) : Pair<BlockPos, Holder<Biome>>? {
        // Accepts a biome holder only when its key is one of the kit's biomes.
        val pred = Predicate<Holder<Biome>>{ biome -> biome.`is`{ kit.biomes.contains(it) } }
        // Three passes with 8-block sampling use radii of 1600, 3200 and 6400 blocks, so a nearby
        // match is returned without scanning the full area; each wider pass rescans the inner one.
        var result = world.findNearestBiome(pred, origin, biomeSearchStep * biomeSearchDistance / 4, biomeSearchStep)
        if (result == null) {
            result = world.findNearestBiome(pred, origin, biomeSearchStep * biomeSearchDistance / 2, biomeSearchStep)
            if (result == null) {
                result = world.findNearestBiome(pred, origin, biomeSearchStep * biomeSearchDistance, biomeSearchStep)
            }
        }
        return result
    }

    private const val biomeSearchStep = 8
    private const val biomeSearchDistance = 800
}
