/*
 * Gives a spawning mob fixed skill levels chosen by its size. onSpawn reads a size from slimes and
 * phantoms, and every other entity counts as size 1. The size becomes a string key into levels,
 * which CODEC fills from data. A matching entry overwrites the current level of each listed skill
 * and then refills the skill set. A size with no entry leaves the mob unchanged.
 */
package com.teltavel.rsmc.plugins.builtin.mobs.scripts.variant

import com.teltavel.rsmc.codec.fieldOfFor
import com.teltavel.rsmc.codec.mapCodec
import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.mobvariant.MobVariantScript
import com.teltavel.rsmc.skill.Skill
import com.teltavel.rsmc.skill.Skills
import com.mojang.serialization.Codec
import com.mojang.serialization.MapCodec
import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.entity.monster.Phantom
import net.minecraft.world.entity.monster.Slime

/** Sets the skill levels of a sized mob (slime, magma cube, phantom) from [levels], keyed by its size. */
class SizeCheck(val levels: Map<String, Map<Skill, Int>>) : MobVariantScript {

    override fun onSpawn(self: LivingEntity) {
        // Slime is matched by type, so its subclasses take the same branch; the fallback of 1
        // makes any other entity use the "1" entry, if present.
        val size = when (self) {
            is Slime -> self.m_33632_()
            is Phantom -> self.m_33172_()
            else -> 1
        }
        // Keys are strings because the codec reads them with Codec.STRING, so a size of 3 looks up
        // "3"; a missing key returns before any skill is touched.
        val skills = levels[size.toString()] ?: return
        self.rsmc.skills.apply {
            // Only the skills named in the entry are written; every other skill keeps the level it
            // already had.
            skills.forEach { (skill, level) -> get(skill).currentLevel = level }
            // refill is called once, after every listed level has been written, so it sees the
            // final levels.
            refill()
        }
    }

    companion object {
        /**
         * Reads and writes one field for the levels property, holding a map from size string to a
         * map from skill to level.
         */
        val CODEC: MapCodec<SizeCheck> = mapCodec {
            it.group(
                Codec.unboundedMap(Codec.STRING, Codec.unboundedMap(Skills.codec, Codec.INT)).fieldOfFor(SizeCheck::levels)
            ).apply(it, ::SizeCheck)
        }
    }
}
