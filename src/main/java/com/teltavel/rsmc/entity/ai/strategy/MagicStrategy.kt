/*
 * Combat strategy for mobs whose variant uses magic: movement is delegated to the shared
 * StrafeMovement, and each attack tick picks a spell, checks its cooldowns and casts it.
 */
package com.teltavel.rsmc.entity.ai.strategy

import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.magic.spell.MagicUtils
import net.minecraft.commands.arguments.EntityAnchorArgument
import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.entity.Mob

/** Keeps its distance with [strafe] and casts the spells its mob variant selects at the target. */
class MagicStrategy(private val entity: Mob, private val strafe: StrafeMovement) : CombatStrategy {

    /**
     * A missing variant counts as false, so the strategy is never used until a variant is set.
     */
    override fun canUse(target: LivingEntity) = entity.rsmc.variant?.usesMagic == true && strafe.inRange(target)

    override fun tickMovement(target: LivingEntity) = strafe.tick(target)

    override fun tickAttack(target: LivingEntity): Boolean {
        // Each step returns false without casting when the variant is gone, no spell is chosen or
        // a cooldown still runs; the mob turns to face the target only once a cast is about to
        // happen.
        val variant = entity.rsmc.variant ?: return false
        val spell = variant.selectSpell(entity, target, entity.level, entity.random) ?: return false
        if (!MagicUtils.checkCooldowns(entity, spell)) return false
        entity.lookAt(EntityAnchorArgument.Anchor.EYES, target.eyePosition)
        return MagicUtils.castMobSpell(entity, target, spell)
    }
}
