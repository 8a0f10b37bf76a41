package com.teltavel.rsmc.skill.slayer

import net.minecraft.world.entity.EntityType

/** Slayer monsters are stored under the registry name of their entity type. */
internal object SlayerMonstersClosure : (EntityType<*>) -> String {
    override fun invoke(type: EntityType<*>): String = type.registryName.toString()
}
