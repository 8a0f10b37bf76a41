/*
 * Temporarily raises one skill's level when a potion is drunk, with a boost that scales with the
 * drinker's current level in that skill. onConsume and getDescription both look up the
 * SkillInstance through getSkill and share getBoost, so the description shows the same number that
 * is applied. CODEC is built from Skills.codec together with the constructor and the skill getter.
 */
package com.teltavel.rsmc.plugins.builtin.potions.scripts

import com.teltavel.rsmc.codec.singleValue
import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.magic.potion.PotionEffectContext
import com.teltavel.rsmc.magic.potion.PotionEffectInstance
import com.teltavel.rsmc.magic.potion.PotionScript
import com.teltavel.rsmc.scripts.BooleanMessage
import com.teltavel.rsmc.skill.Skill
import com.teltavel.rsmc.skill.SkillInstance
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.util.translate
import com.mojang.serialization.MapCodec
import net.minecraft.network.chat.Component
import net.minecraft.world.entity.LivingEntity

class BoostSkill(val skill: Skill): PotionScript {

    override fun onConsume(context: PotionEffectContext): BooleanMessage {
        val playerSkill = getSkill(context.consumer)
        val boost = getBoost(context.instance, playerSkill)
        // The Double boost is truncated by toInt before it is applied, and drinking always reports
        // success.
        playerSkill.boostLevel(boost.toInt(), context.consumer)
        return BooleanMessage(true, null)
    }

    /**
     * The level-scaled part is floored before the flat part is added. For example, level 50 with
     * dynamicPotency 0.1 and staticPotency 3 gives floor(5.0) + 3 = 8.
     */
    private fun getBoost(instance: PotionEffectInstance, skill: SkillInstance): Double {
        val ratio = Math.floor(skill.currentLevel * instance.dynamicPotency)
        return ratio + instance.staticPotency
    }

    override fun getDescription(consumer: LivingEntity, instance: PotionEffectInstance): Component {
        val playerSkill = getSkill(consumer)
        val boost = getBoost(instance, playerSkill)
        return translate("Temporarily raises %s by $boost", skill.displayName)
    }

    private fun getSkill(consumer: LivingEntity) = consumer.rsmc.skills.get(skill)

    companion object {
        val CODEC: MapCodec<BoostSkill> = singleValue(Skills.codec, ::BoostSkill, BoostSkill::skill)
    }
}
