/*
 * Groups one or more entity entries with a kill count, icon and task scripts, and decides whether
 * a living entity counts toward the task. The combat-level rating and skill requirement are
 * computed once at construction from the entity list. The guide entry is built lazily from them,
 * plus script and entity descriptions. Instances come from the record codec or from anyVariant.
 */
package com.teltavel.rsmc.skill.slayer

import com.teltavel.rsmc.codec.ITEMSTACK_CODEC
import com.teltavel.rsmc.codec.componentOrEmptyFor
import com.teltavel.rsmc.codec.fieldOfFor
import com.teltavel.rsmc.codec.indexedList
import com.teltavel.rsmc.codec.optionalFor
import com.teltavel.rsmc.codec.orEmptyFor
import com.teltavel.rsmc.codec.recordCodec
import com.teltavel.rsmc.minMax
import com.teltavel.rsmc.plugins.api.PluginObject
import com.teltavel.rsmc.plugins.api.script.BaseScript
import com.teltavel.rsmc.screen.tooltip.Tooltip
import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.skill.canAccess
import com.teltavel.rsmc.skill.guide.Guide
import com.teltavel.rsmc.skill.guide.icon.ItemStackGuideIcon
import com.teltavel.rsmc.util.IndexedList
import com.teltavel.rsmc.util.toIndexedList
import com.teltavel.rsmc.util.text
import com.teltavel.rsmc.util.translate
import com.mojang.serialization.Codec
import net.minecraft.network.chat.Component
import net.minecraft.world.entity.EntityType
import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.item.ItemStack

class SlayerTask(
    val displayName: Component,
    val killCount: Double,
    val itemIcon: ItemStack,
    internal val entities: IndexedList<EntityWithVariant>,
    internal val scripts: IndexedList<SlayerTaskScript>
) : PluginObject {

    /**
     * Minimum and maximum over every combat level of every entity; levels 3, 5 and 12 give (3,
     * 12).
     */
    val rating: Pair<Int, Int> = entities.flatMap { it.combatLevels }.minMax()

    /**
     * Keeps the requirement with the lowest level. An entity with no SlayerMonsters entry or no
     * requirements counts as level 0 and wins, so the result falls back to an empty
     * SkillRequirements.
     */
    private val requirements: SkillRequirements = entities
        .map { SlayerMonsters[it.entityType]?.requirements }
        .minByOrNull { it?.level ?: 0 }
        ?: SkillRequirements { }

    override val guide: Guide by lazy {
        val icon = ItemStackGuideIcon(itemIcon)

        val description = buildList {
            val (min, max) = rating
            // Shows one level when min equals max, otherwise a range: (3, 12) renders "3 - 12",
            // (7, 7) renders "7".
            add(GUIDE_DIFFICULTY.translate("$min${if (min != max) " - $max" else ""}".text))
            add(GUIDE_KILL_COUNT.translate(killCount))
            // Scripts whose description is null add no line.
            scripts.forEach { script ->
                script.getDescription()?.let { add(it) }
            }

            entities.forEach {
                add(it.description)
            }
        }.let(Tooltip::mapped)
        val notification = GUIDE_NOTIFICATION.translate(displayName)
        Guide(displayName, icon, description, requirements, CATEGORY_TASKS, notification)
    }

    /**
     * Every script must accept the entity; the first rejection returns false before any
     * requirement is checked.
     */
    fun isValidTask(entity: LivingEntity): Boolean {
        scripts.forEach { script ->
            if (!script.isValid(entity)) {
                return false
            }
        }

        // Needs at least one entity type the entity can access; a type without a SlayerMonsters
        // entry or requirements counts as accessible. An empty entity list gives false.
        return entities.any { entityWithVariant ->
            SlayerMonsters[entityWithVariant.entityType]
                ?.requirements
                ?.let { it.canAccess(entity) }
                ?: true
        }
    }

    /**
     * Only compares against the entity entries, ignoring scripts and requirements.
     */
    fun matches(entity: LivingEntity): Boolean {
        return entities.any { it.matches(entity) }
    }

    override fun onAdded() {
        super.onAdded()
    }

    override fun onRemoved() {
        super.onRemoved()
    }

    companion object {

        private const val GUIDE_NOTIFICATION = "guide.slayer.tasks.notification"
        private const val GUIDE_KILL_COUNT = "guide.slayer.tasks.kill_count"
        private const val GUIDE_DIFFICULTY = "guide.slayer.tasks.difficulty"
        private const val CATEGORY_TASKS = "guide.slayer.tasks.category"

        /**
         * Entities are required; a missing kill count becomes 1.0, and missing scripts become an
         * empty list. The group order must match the constructor's parameter order for
         * ::SlayerTask.
         */
        val CODEC: Codec<SlayerTask> = recordCodec {
            it.group(
                componentOrEmptyFor(SlayerTask::displayName),
                optionalFor(Codec.DOUBLE, SlayerTask::killCount, 1.0),
                optionalFor(ITEMSTACK_CODEC, SlayerTask::itemIcon, ItemStack.f_41583_),
                fieldOfFor(EntityWithVariant.CODEC.indexedList(), SlayerTask::entities),
                orEmptyFor(BaseScript.listCodec<SlayerTaskScript>(), SlayerTask::scripts)
            ).apply(it, ::SlayerTask)
        }

        /**
         * Turns the display name into a text component and wraps each entity type in an
         * EntityWithVariant built from the type alone.
         */
        fun anyVariant(
            displayName: String,
            itemIcon: ItemStack,
            entityTypes: List<EntityType<*>>,
            scripts: List<SlayerTaskScript> = emptyList(),
            killCount: Double = 1.0
        ): SlayerTask {
            return SlayerTask(
                displayName = displayName.text,
                killCount = killCount,
                itemIcon = itemIcon,
                entities = entityTypes.map { EntityWithVariant(it) }.toIndexedList(),
                scripts = scripts.toIndexedList()
            )
        }
    }
}
