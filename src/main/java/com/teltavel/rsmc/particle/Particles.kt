/*
 * Spawns coloured splat particles whose colours are picked by weight. On a server level they are
 * sent out to clients; on a client level they are added directly.
 */
package com.teltavel.rsmc.particle

import com.teltavel.rsmc.util.Weighted
import com.teltavel.rsmc.util.getRandomItem
import kotlin.random.asKotlinRandom
import net.minecraft.server.level.ServerLevel
import net.minecraft.world.level.Level

/**
 * Spawns [count] splats around x, y, z, each of a colour picked by weight, spread over [size] blocks.
 */
fun List<Weighted<Triple<Double, Double, Double>>>.doRSMCParticles(count: Int, world: Level, x: Double, y: Double, z: Double, size: Double) {
    val random = world.random
    repeat(count) {
        // The return inside the inline repeat leaves the whole function, so a null pick also skips
        // every remaining splat.
        val (red, green, blue) = getRandomItem(random.asKotlinRandom()) ?: return
        val splat = ParticleSplatOption(red.toFloat(), green.toFloat(), blue.toFloat(), size.toFloat())
        if (world is ServerLevel) {
            // Each call sends one splat, spread by half the size on each axis and moving at a
            // speed of 0.05.
            world.sendParticles(splat, x, y, z, 1, size / 2, size / 2, size / 2, 0.05)
        } else {
            // Each call gives a fresh value in [-size/2, size/2). For example, a size of 1.0 puts
            // splats within half a block of the point, with sideways drift of a tenth of that.
            val spread = { (random.nextDouble() - 0.5) * size }
            world.addParticle(splat, x + spread(), y + spread(), z + spread(), spread() * 0.1, 0.05, spread() * 0.1)
        }
    }
}

/**
 * Both functions compile to the same JVM signature, so the JvmName keeps them from clashing. This
 * form only forwards to the extension.
 */
@JvmName("doRSMCParticlesOf")
fun doRSMCParticles(colors: List<Weighted<Triple<Double, Double, Double>>>, count: Int, world: Level, x: Double, y: Double, z: Double, size: Double) =
    colors.doRSMCParticles(count, world, x, y, z, size)
