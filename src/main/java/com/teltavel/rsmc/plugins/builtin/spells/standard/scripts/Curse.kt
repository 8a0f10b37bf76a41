/*
 * A spell script that lowers one skill of a combat target after the hit lands. CODEC reads the
 * skill and the percentage from data.
 */
package com.teltavel.rsmc.plugins.builtin.spells.standard.scripts

import com.teltavel.rsmc.codec.fieldOfFor
import com.teltavel.rsmc.codec.mapCodec
import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.magic.spell.SpellContext
import com.teltavel.rsmc.magic.spell.SpellScript
import com.teltavel.rsmc.skill.Skill
import com.teltavel.rsmc.skill.Skills
import com.mojang.serialization.Codec
import com.mojang.serialization.MapCodec
import net.minecraft.world.entity.LivingEntity
import kotlin.math.ceil

/**
 * Lowers the target's [skill] by [percentage] of its level, unless it is already lowered.
 */
class Curse(val skill: Skill, val percentage: Double) : SpellScript {

    override fun onCombatEntityPost(context: SpellContext, target: LivingEntity, amount: Float) {
        // A target without this skill is left alone.
        val instance = target.rsmc.skills.getOrNull(skill) ?: return
        // An effective level below the current level counts as already lowered, so curses do not
        // stack; an equal or boosted level can still be cursed.
        if (instance.effectiveLevel < instance.currentLevel) return
        // percentage is a fraction of the current level, rounded up; a level of 55 at 0.1 gives
        // 5.5, which becomes a reduction of 6.
        val reduction = ceil(instance.currentLevel * percentage).toInt()
        instance.boostLevel(-reduction, target)
    }

    companion object {
        val CODEC: MapCodec<Curse> = mapCodec {
            it.group(
                Skills.codec.fieldOfFor(Curse::skill),
                Codec.DOUBLE.fieldOfFor(Curse::percentage)
            ).apply(it, ::Curse)
        }
    }
}
