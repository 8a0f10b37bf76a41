/*
 * Base for the GeckoLib-animated monsters: each subclass passes its animation name, one controller
 * picks attack, walk or idle on every animation update from the entity's state, and registerGoals
 * gives it the priority attack plus strolling and player targeting. All animation names are built
 * from that one string, so the animation file must hold all three names for it.
 */
package com.teltavel.rsmc.entity.mob

import com.teltavel.rsmc.entity.ai.PriorityAttackGoal
import net.minecraft.world.entity.EntityType
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal
import net.minecraft.world.entity.monster.Monster
import net.minecraft.world.entity.player.Player
import net.minecraft.world.level.Level
import software.bernie.geckolib3.core.IAnimatable
import software.bernie.geckolib3.core.PlayState
import software.bernie.geckolib3.core.builder.AnimationBuilder
import software.bernie.geckolib3.core.controller.AnimationController
import software.bernie.geckolib3.core.event.predicate.AnimationEvent
import software.bernie.geckolib3.core.manager.AnimationData
import software.bernie.geckolib3.core.manager.AnimationFactory

/**
 * A GeckoLib monster of the mod: hunts players and fights them by [PriorityAttackGoal], and plays
 * `animation.<animationName>.attack|walk|idle` from its animation file.
 */
abstract class AnimatedMonster(type: EntityType<out AnimatedMonster>, level: Level, private val animationName: String) :
    Monster(type, level), IAnimatable {

    /**
     * One factory per entity instance, handed to GeckoLib through getFactory to hold this entity's
     * animation state.
     */
    private val factory = AnimationFactory(this)

    override fun getFactory(): AnimationFactory = factory

    override fun registerControllers(data: AnimationData) {
        // A single controller named "controller", blending 5 ticks between animations.
        data.addAnimationController(AnimationController(this, "controller", 5f, ::animate))
    }

    private fun animate(event: AnimationEvent<AnimatedMonster>): PlayState {
        // Swinging is checked before moving, so the attack plays even while walking; e.g. a
        // swinging goblin plays animation.goblin.attack.
        val animation = when {
            swinging -> "attack"
            event.isMoving -> "walk"
            else -> "idle"
        }
        // The loop flag is true for walk and idle and false for attack, so the attack plays once
        // per swing.
        event.controller.setAnimation(AnimationBuilder().addAnimation("animation.$animationName.$animation", animation != "attack"))
        return PlayState.CONTINUE
    }

    override fun registerGoals() {
        f_21345_.m_25352_(2, PriorityAttackGoal(this, 1.0, 16.0))
        f_21345_.m_25352_(5, WaterAvoidingRandomStrollGoal(this, 0.8))
        f_21346_.m_25352_(1, HurtByTargetGoal(this))
        f_21346_.m_25352_(2, NearestAttackableTargetGoal(this, Player::class.java, true))
    }
}
