package com.teltavel.rsmc.skill

import net.minecraft.nbt.CompoundTag
import net.minecraft.nbt.ListTag
import net.minecraft.world.entity.Entity
import net.minecraft.world.entity.player.Player
import net.minecraft.world.entity.projectile.FireworkRocketEntity
import net.minecraft.world.item.ItemStack
import net.minecraft.world.item.Items
import net.minecraft.world.level.Level

/** Fireworks for level-ups and milestones. */
object FireworkHelper {
    private const val ROCKETS = 3

    /**
     * A firework rocket with one explosion.
     * @param flicker 1 for a twinkling explosion
     * @param trail 1 for a trailing explosion
     * @param type the shape: 0 small ball, 1 large ball, 2 star, 3 creeper, 4 burst
     * @param flight the flight duration (1 to 3)
     */
    fun makeFirework(flicker: Int, trail: Int, type: Int, flight: Int, colors: IntArray): ItemStack {
        val explosion = CompoundTag().apply {
            putBoolean("Flicker", flicker != 0)
            putBoolean("Trail", trail != 0)
            putByte("Type", type.toByte())
            putIntArray("Colors", colors)
        }
        val fireworks = CompoundTag().apply {
            putByte("Flight", flight.toByte())
            put("Explosions", ListTag().also { it.add(explosion) })
        }
        return ItemStack(Items.FIREWORK_ROCKET).apply { getOrCreateTag().put("Fireworks", fireworks) }
    }

    /** Launches a few copies of [firework] around [entity]; only the server spawns them. */
    fun spawnRocketsAtEntity(entity: Entity, world: Level, firework: ItemStack) {
        if (world.isClientSide) return
        val random = world.random
        repeat(ROCKETS) {
            val x = entity.x + random.nextGaussian()
            val z = entity.z + random.nextGaussian()
            world.addFreshEntity(FireworkRocketEntity(world, x, entity.y + 1.0, z, firework))
        }
    }

    /** The rockets for a level-up in [skill], in the colours of the skill. */
    fun spawnSkillRockets(player: Player, skill: Skill) {
        val firework = makeFirework(0, 1, 1, 1, intArrayOf(skill.colors.first, skill.colors.second))
        spawnRocketsAtEntity(player, player.level, firework)
    }
}
