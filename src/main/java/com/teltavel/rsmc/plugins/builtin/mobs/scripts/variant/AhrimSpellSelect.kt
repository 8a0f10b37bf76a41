/*
 * Chooses the spell a magic-using mob casts by walking a fixed priority list and returning the
 * first spell that applies and exists in MagicSpells. Its own health comes first, then the
 * target's Defence, then the target's poison state, then Attack and Strength, with fireBlast last.
 */
package com.teltavel.rsmc.plugins.builtin.mobs.scripts.variant

import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.magic.spell.MagicSpell
import com.teltavel.rsmc.magic.spell.MagicSpells
import com.teltavel.rsmc.mobvariant.MobVariantScript
import com.teltavel.rsmc.skill.Skill
import com.teltavel.rsmc.skill.SkillInstance
import com.teltavel.rsmc.skill.SkillSet
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.statuseffects.hasStatusEffect
import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.level.Level
import java.util.Random

class AhrimSpellSelect : MobVariantScript {
    override val usesMagic: Boolean = true

    // Each step falls through to the next when its spell is missing
    override fun selectSpell(self: LivingEntity, other: LivingEntity, world: Level, random: Random): MagicSpell? {
        // At 80 max health the threshold is 20, so 19.5 health qualifies and 20 does not.
        if (self.health < self.maxHealth / 4) {
            MagicSpells.get("bloodRush")?.let { return it }
        }
        val skills = other.rsmc.skills
        getSkillSpell(skills, Skills.DEFENCE, "curse")?.let { return it }
        val noPoison = listOf("antipoison", "poison").none { other.hasStatusEffect(it) }
        if (noPoison) {
            MagicSpells.get("smokeRush")?.let { return it }
        }
        return getSkillSpell(skills, Skills.ATTACK, "confuse") ?: getSkillSpell(skills, Skills.STRENGTH, "weaken") ?: MagicSpells.get("fireBlast")
    }

    private fun getSkillSpell(skills: SkillSet, skill: Skill, name: String): MagicSpell? {
        return skills.getOrNull(skill)?.takeIf { it.isNotLowered() }?.run { MagicSpells.get(name) }
    }

    /**
     * A skill counts as lowered when its effective level is below its current level, for example
     * 35 against 40, and then that debuff is skipped.
     */
    private fun SkillInstance.isNotLowered() = effectiveLevel >= currentLevel
}
