/*
 * Holds two living entities, their level and a random source, and each invoke returns them as the
 * named pairs self, other, world and random, in that order.
 */
package com.teltavel.rsmc.mobvariant

import java.util.Random

import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.level.Level

internal class MobVariantScriptWrappedSelectSpellClosure(private val self: LivingEntity, private val other: LivingEntity, private val world: Level, private val random: Random): () -> List<Pair<String, Any>> {
    override fun invoke(): List<Pair<String, Any>> {
        return listOf("self" to self, "other" to other, "world" to world, "random" to random)
    }
}
