/*
 * Clue step that passes when the holder stands inside a box around a point offset from
 * world.spawn, in a target dimension. The x and z offsets and the dimension name come from the
 * stack's tag under xOff, zOff and dimension. Where getOrPut has to supply a value, it rolls one
 * from the world's random source. A failed check sends the holder a status line with the target x,
 * z and dimension path. CODEC reads radius and an optional dimension list.
 */
package com.teltavel.rsmc.plugins.builtin.treasuretrails.scripts

import com.teltavel.rsmc.codec.fieldOfFor
import com.teltavel.rsmc.codec.indexedList
import com.teltavel.rsmc.codec.mapCodec
import com.teltavel.rsmc.codec.orEmptyFor
import com.teltavel.rsmc.item.sendRemoteStatus
import com.teltavel.rsmc.treasuretrails.ClueScript
import com.teltavel.rsmc.util.IndexedList
import com.teltavel.rsmc.util.NBTTypes
import com.teltavel.rsmc.util.getOrPut
import com.teltavel.rsmc.util.text
import com.teltavel.rsmc.util.toRlOrNull
import com.teltavel.rsmc.world.component1
import com.teltavel.rsmc.world.component2
import com.teltavel.rsmc.world.component3
import com.teltavel.rsmc.world.spawn
import com.mojang.serialization.Codec
import com.mojang.serialization.MapCodec

import java.util.Random

import kotlin.random.asKotlinRandom

import net.minecraft.resources.ResourceKey
import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.item.ItemStack
import net.minecraft.world.level.Level
import net.minecraft.world.level.levelgen.structure.BoundingBox

class RandomLocation(val radius: Double, val dimensions: IndexedList<ResourceKey<Level>>) : ClueScript {
    // Random offset in the range [-radius, radius)
    private fun Random.offset() = (nextDouble() * 2 - 1) * radius

    /**
     * An empty dimension list makes randomOrNull return null, so Level.f_46428_ is used instead.
     */
    private fun randomDimension(random: Random): ResourceKey<Level> {
        return dimensions.randomOrNull(random.asKotlinRandom()) ?: Level.f_46428_
    }

    override fun check(entity: LivingEntity, stack: ItemStack, world: Level): Boolean {
        val tag = stack.m_41784_()
        val xOff = tag.getOrPut(NBTTypes.double, "xOff") { world.f_46441_.offset() }
        val zOff = tag.getOrPut(NBTTypes.double, "zOff") { world.f_46441_.offset() }
        val dimensionName = tag.getOrPut(NBTTypes.string, "dimension") {
            randomDimension(world.f_46441_).m_135782_().toString()
        }
        // A stored string that toRlOrNull rejects falls back to the location of Level.f_46428_.
        val dimension = dimensionName.toRlOrNull() ?: Level.f_46428_.m_135782_()

        // Only x and z are compared below, so the y offset is left at 0.
        val pos = world.spawn.m_142022_(xOff, 0.0, zOff)
        val bounds = BoundingBox(pos).m_191961_(5)

        val (x, _, z) = entity.m_142538_()

        // Both ranges include their end values, and the entity's y coordinate is never checked.
        return if (world.m_46472_().m_135782_() == dimension && x in bounds.m_162395_()..bounds.m_162399_() && z in bounds.m_162398_()..bounds.m_162401_()) {
            true
        } else {
            val worldName = dimension.m_135815_().replace("_", " ")
            entity.sendRemoteStatus(text("Travel to the x and z coordinates (${pos.m_123341_()}, ${pos.m_123343_()}) in $worldName."))
            false
        }
    }

    companion object {
        val CODEC: MapCodec<RandomLocation> = mapCodec {
            it.group(
                Codec.DOUBLE.fieldOfFor(RandomLocation::radius),
                indexedList(Level.f_46427_).orEmptyFor(RandomLocation::dimensions)
            ).apply(it, ::RandomLocation)
        }
    }
}
