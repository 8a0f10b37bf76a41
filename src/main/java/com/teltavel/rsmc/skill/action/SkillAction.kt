/*
 * Wraps SkillRequirements as a plugin object with an optional guide, so the requirements can be
 * checked before an action and applied after it. onComplete applies the requirements to the
 * entity, scaled by the multiplier, and then posts a SkillActionEvent carrying the action's key.
 * CODEC accepts either a full record with an optional guide or a bare requirements object.
 */
package com.teltavel.rsmc.skill.action

import com.teltavel.rsmc.codec.alternativeCodec
import com.teltavel.rsmc.codec.oneWay
import com.teltavel.rsmc.codec.recordCodec
import com.teltavel.rsmc.event.post
import com.teltavel.rsmc.event.skill.SkillActionEvent
import com.teltavel.rsmc.getOrNull
import com.teltavel.rsmc.plugins.api.PluginObject
import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.skill.applyAll
import com.teltavel.rsmc.skill.canAccess
import com.teltavel.rsmc.skill.checkAndNotify
import com.teltavel.rsmc.skill.guide.Guide
import com.teltavel.rsmc.skill.guide.GuideData
import com.mojang.serialization.Codec
import net.minecraft.world.entity.LivingEntity
import java.util.Optional

class SkillAction(val requirements: SkillRequirements, override val guide: Guide? = null) : PluginObject {
    /**
     * The key is looked up through SkillActions on every access and is not stored on the action.
     */
    val key get() = SkillActions.keyFor(this)

    fun onComplete(entity: LivingEntity, multiplier: Number = 1.0) {
        requirements.applyAll(entity, multiplier)
        // The event is posted only after the requirements are applied, so listeners see the entity
        // after those changes.
        post(SkillActionEvent(entity, key))
    }

    fun canAccess(entity: LivingEntity): Boolean = requirements.canAccess(entity)
    fun checkAndNotify(entity: LivingEntity) = requirements.checkAndNotify(entity)

    companion object {
        val empty = SkillAction(SkillRequirements.empty)

        // The guide is rebuilt from its GuideData together with the decoded requirements; encoding
        // writes back only it.guide?.data, and omits the field when there is no guide.
        private val FULL_CODEC: Codec<SkillAction> = recordCodec { instance ->
            instance.group(
                SkillRequirements.orEmptyFor(SkillAction::requirements),
                GuideData.CODEC.optionalFieldOf("guide").forGetter { Optional.ofNullable(it.guide?.data) },
            ).apply(instance) { requirements, guide ->
                SkillAction(
                    requirements,
                    guide.getOrNull()?.getGuide(requirements),
                )
            }
        }

        // A bare requirements object becomes an action with no guide.
        private val SIMPLE_CODEC: Codec<SkillAction> = SkillRequirements.CODEC
            .oneWay { SkillAction(it) }

        val CODEC: Codec<SkillAction> = alternativeCodec(FULL_CODEC, SIMPLE_CODEC)
    }
}
