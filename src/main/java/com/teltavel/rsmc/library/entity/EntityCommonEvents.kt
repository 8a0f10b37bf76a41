/*
 * On the mod bus, gives each of the mod's mob types its attributes and registers ground spawn
 * rules for the types that have a spawn predicate.
 */
package com.teltavel.rsmc.library.entity

import com.teltavel.rsmc.client.MobRegisterData
import net.minecraft.world.entity.Mob
import net.minecraft.world.entity.SpawnPlacements
import net.minecraft.world.entity.monster.Monster
import net.minecraft.world.level.levelgen.Heightmap
import net.minecraftforge.event.entity.EntityAttributeCreationEvent
import net.minecraftforge.eventbus.api.SubscribeEvent
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent
import software.bernie.geckolib3.core.IAnimatable

/** Mod bus, both sides: the attributes of the mod's mobs and where they may spawn. */
object EntityCommonEvents {

    @SubscribeEvent
    fun onAttributeCreation(event: EntityAttributeCreationEvent) {
        // Each registered type receives its attributes here. Data-driven mobs use their data's
        // builder, while wights share the default monster attributes.
        EntityLibrary.entityRegisters.forEach { data ->
            event.put(data.entityType.get(), data.attributes.createAttributes().build())
        }
        EntityLibrary.barrows.forEach { wight ->
            event.put(wight.get(), Monster.createMonsterAttributes().build())
        }
    }

    @SubscribeEvent
    fun onCommonSetup(event: FMLCommonSetupEvent) {
        // This is deferred through enqueueWork so that spawn rules are registered on the main
        // thread rather than during parallel setup.
        event.enqueueWork {
            EntityLibrary.entityRegisters.forEach { registerSpawn(it) }
        }
    }

    private fun <T> registerSpawn(data: MobRegisterData<T>) where T : Mob, T : IAnimatable {
        // Mobs without a predicate get no spawn rule and return here.
        val predicate = data.predicate ?: return
        SpawnPlacements.register(data.entityType.get(), SpawnPlacements.Type.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, predicate)
    }
}
