/*
 * Right-click special that trades combat levels for Strength: Attack, Defence, Ranged and Magic
 * each drop by their current level times scale, truncated, and Strength rises by baseBoost plus
 * boostScale times the total drained. CODEC reads the three factors as doubles, in constructor
 * order.
 */
package com.teltavel.rsmc.skill.combat.equipment.special.scripts.dragon

import com.teltavel.rsmc.codec.mapCodec
import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.combat.equipment.special.SpecialAttackScript
import com.teltavel.rsmc.codec.fieldOfFor
import com.mojang.serialization.Codec
import com.mojang.serialization.MapCodec

import net.minecraft.world.entity.LivingEntity

class Rampage(val scale: Double, val baseBoost: Double, val boostScale: Double) : SpecialAttackScript {

    override fun onRightClick(entity: LivingEntity): Boolean {
        val skills = entity.rsmc.skills
        var total = 0
        listOfNotNull(Skills.ATTACK, Skills.DEFENCE, Skills.RANGED, Skills.MAGIC).forEach {
            // toInt truncates, so scale 0.1 at level 75 drains 7.
            val amount = (skills[it].currentLevel * scale).toInt()
            skills[it].boostLevel(-amount, entity)
            total += amount
        }
        // With baseBoost 2, boostScale 0.5 and a total of 20, Strength gains 12. There is no boost
        // if Strength is absent.
        skills.getOrNull(Skills.STRENGTH)?.boostLevel((baseBoost + total * boostScale).toInt(), entity)
        return true
    }

    companion object {
        val CODEC: MapCodec<Rampage> = mapCodec {
            it.group(
                Codec.DOUBLE.fieldOfFor(Rampage::scale),
                Codec.DOUBLE.fieldOfFor(Rampage::baseBoost),
                Codec.DOUBLE.fieldOfFor(Rampage::boostScale),
            ).apply(it, ::Rampage)
        }
    }
}
