package com.teltavel.rsmc.entity.mob

import net.minecraft.world.entity.ai.attributes.AttributeSupplier
import net.minecraft.world.entity.ai.attributes.Attributes
import net.minecraft.world.entity.monster.Monster

/** Makes the attributes of a mob type (the companion object of each mob class is one). */
fun interface AttributeCreator {
    fun createAttributes(): AttributeSupplier.Builder
}

/** The attributes of a monster with this much life, walking speed and melee damage. */
fun monsterAttributes(health: Double, speed: Double, damage: Double) = AttributeCreator {
    Monster.createMonsterAttributes()
        .add(Attributes.MAX_HEALTH, health)
        .add(Attributes.MOVEMENT_SPEED, speed)
        .add(Attributes.ATTACK_DAMAGE, damage)
        .add(Attributes.FOLLOW_RANGE, 24.0)
}
