/*
 * Defines a data-loaded agility course with a name, description, requirements, named checkpoints
 * and an optional icon, decoded by CODEC. updateProgress finds the first checkpoint whose region
 * holds the entity and checks the course requirements. It then compares that checkpoint with the
 * name stored in the entity's persistent data under the course key. A checkpoint is recorded only
 * if it has no predecessors or the stored name is one of them. setCheckpoint then stores it and
 * applies the merged course and checkpoint requirements.
 */
package com.teltavel.rsmc.skill.agility

import com.teltavel.rsmc.getOrNull
import com.teltavel.rsmc.codec.COMPONENT_CODEC
import com.teltavel.rsmc.codec.ITEMSTACK_CODEC
import com.teltavel.rsmc.codec.componentOrEmptyFor
import com.teltavel.rsmc.codec.indexedList
import com.teltavel.rsmc.codec.nullableFor
import com.teltavel.rsmc.codec.optionalFor
import com.teltavel.rsmc.codec.orEmptyFor
import com.teltavel.rsmc.codec.recordCodec
import com.teltavel.rsmc.plugins.api.PluginObject
import com.teltavel.rsmc.skill.checkAndNotify
import com.teltavel.rsmc.skill.applyAll
import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.skill.guide.Guide
import com.teltavel.rsmc.skill.guide.icon.ItemStackGuideIcon
import com.teltavel.rsmc.screen.tooltip.Tooltip
import com.teltavel.rsmc.util.IndexedList
import com.teltavel.rsmc.util.getStringOrNull
import com.teltavel.rsmc.util.translate
import com.mojang.serialization.Codec
import net.minecraft.nbt.CompoundTag
import net.minecraft.network.chat.Component
import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.item.ItemStack

class AgilityCourse(
    val displayName: Component,
    val description: IndexedList<Component>,
    val requirements: SkillRequirements,
    val checkpoints: Map<String, Checkpoint>,
    val icon: ItemStack?
) : PluginObject {

    /**
     * Built on first access and then cached; it stays null when icon is null, so a course without
     * an icon gets no guide.
     */
    override val guide: Guide? by lazy {
        icon?.let {
            Guide(
                displayName,
                ItemStackGuideIcon(it),
                Tooltip.mapped(description),
                requirements,
                "guide.agility.course.category",
                "guide.agility.course.notification".translate(displayName)
            )
        }
    }

    fun updateProgress(entity: LivingEntity, course: String) {
        // Runs before the requirement check, so an entity outside every checkpoint region is never
        // notified.
        val (checkpointName, checkpoint) = getMatchingCheckpoint(entity) ?: return
        if (!requirements.checkAndNotify(entity)) return
        val data = entity.persistentData
        // Null when this entity has no progress on the course; null is never in previous, so only
        // a checkpoint without predecessors can start it.
        val stored = data.getStringOrNull(course)
        // Staying inside the same checkpoint changes nothing, so requirements are not applied
        // again on later calls.
        if (stored == checkpointName) return
        // A checkpoint is only reached from one of its listed predecessors, unless it has none
        if (checkpoint.previous.isEmpty() || stored in checkpoint.previous) {
            setCheckpoint(entity, course, data, checkpointName, checkpoint)
        }
    }

    private fun getMatchingCheckpoint(entity: LivingEntity): Map.Entry<String, Checkpoint>? {
        val pos = entity.m_20182_()
        val dimension = entity.f_19853_.m_46472_()
        // Returns the first match in map iteration order, so where regions overlap the earlier
        // entry wins.
        return checkpoints.entries.find { it.value.region.contains(pos, dimension) }
    }

    private fun setCheckpoint(
        player: LivingEntity,
        course: String,
        data: CompoundTag,
        checkpointName: String,
        checkpoint: Checkpoint
    ) {
        // Written before the merged check, so progress advances even when the checkpoint
        // requirements fail and nothing is applied.
        data.m_128359_(course, checkpointName)
        val checkpointReq = SkillRequirements.merge(requirements, checkpoint.requirements)
        if (!checkpointReq.checkAndNotify(player)) return
        // applyAll is skipped whenever m_5776_ on the entity's level returns true.
        if (!player.f_19853_.m_5776_())
            checkpointReq.applyAll(player)
    }

    companion object {
        val CODEC: Codec<AgilityCourse> =
            recordCodec {
                // The map keys are the checkpoint names that get stored in persistent data and
                // listed in each previous.
                val codec = Codec.unboundedMap(Codec.STRING, Checkpoint.CODEC)
                it.group(
                    componentOrEmptyFor(AgilityCourse::displayName),
                    indexedList(COMPONENT_CODEC).orEmptyFor(AgilityCourse::description),
                    SkillRequirements.orEmptyFor(AgilityCourse::requirements),
                    codec.optionalFor(AgilityCourse::checkpoints, emptyMap()),
                    ITEMSTACK_CODEC.nullableFor(AgilityCourse::icon),
                ).apply(it) { displayName, description, requirements, checkpoints, icon ->
                    AgilityCourse(
                        displayName,
                        description,
                        requirements,
                        checkpoints,
                        icon.getOrNull()
                    )
                }
            }
    }
}
