package com.teltavel.rsmc.client

import com.teltavel.rsmc.entity.mob.AttributeCreator
import net.minecraft.client.renderer.RenderType
import net.minecraft.resources.ResourceLocation
import net.minecraft.world.entity.EntityType
import net.minecraft.world.entity.Mob
import net.minecraft.world.entity.SpawnPlacements
import net.minecraftforge.registries.RegistryObject
import software.bernie.geckolib3.core.IAnimatable

/**
 * A GeckoLib mob of the mod: its model, animation and texture names, attributes, entity type, scale,
 * render type, whether its head follows what it looks at, and where it may spawn.
 */
class MobRegisterData<T>(
    val modelName: String,
    val animationName: String,
    val textureName: String,
    val attributes: AttributeCreator,
    val entityType: RegistryObject<out EntityType<T>>,
    val modelScale: Float,
    val renderType: (ResourceLocation) -> RenderType,
    val headTracking: Boolean,
    val predicate: SpawnPlacements.SpawnPredicate<T>?,
) where T : Mob, T : IAnimatable
