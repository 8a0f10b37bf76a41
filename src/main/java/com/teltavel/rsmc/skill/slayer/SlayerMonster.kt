/*
 * Describes one slayer monster: CODEC builds it from data, with an icon, skill requirements and a
 * list of scripts. The entity type is looked up through the key SlayerMonsters.keyFor gives for
 * this instance, so it resolves only once that mapping knows the object. The guide entry is built
 * from that entity type's description the first time it is read. Attack attempts go to every
 * script, and their answers are merged into one BooleanMessage.
 */
package com.teltavel.rsmc.skill.slayer

import com.teltavel.rsmc.codec.ITEMSTACK_CODEC
import com.teltavel.rsmc.codec.optionalFor
import com.teltavel.rsmc.codec.orEmptyFor
import com.teltavel.rsmc.codec.recordCodec
import com.teltavel.rsmc.plugins.api.PluginObject
import com.teltavel.rsmc.plugins.api.script.BaseScript
import com.teltavel.rsmc.plugins.getEntityType
import com.teltavel.rsmc.scripts.BooleanMessage
import com.teltavel.rsmc.screen.tooltip.Tooltip
import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.skill.guide.Guide
import com.teltavel.rsmc.skill.guide.icon.ItemStackGuideIcon
import com.teltavel.rsmc.util.IndexedList
import com.teltavel.rsmc.util.translate
import com.mojang.serialization.Codec
import net.minecraft.world.entity.EntityType
import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.item.ItemStack
import net.minecraft.world.level.Level

class SlayerMonster(
    val itemIcon: ItemStack,
    val requirements: SkillRequirements,
    internal val scripts: IndexedList<SlayerMonsterScript>
) : PluginObject {

    companion object {
        /**
         * A missing icon decodes as ItemStack.EMPTY, so itemIcon is never null.
         */
        val CODEC: Codec<SlayerMonster> = recordCodec {
            it.group(
                ITEMSTACK_CODEC.optionalFor(SlayerMonster::itemIcon, ItemStack.EMPTY),
                SkillRequirements.orEmptyFor(SlayerMonster::requirements),
                BaseScript.listCodec<SlayerMonsterScript>().orEmptyFor(SlayerMonster::scripts)
            ).apply(it, ::SlayerMonster)
        }

        private const val CATEGORY_MONSTERS = "guide.slayer.monsters.category"

        private const val GUIDE_NOTIFICATION = "guide.slayer.monsters.notification"
        private const val GUIDE_DESCRIPTION = "guide.slayer.monsters.description"
    }

    /**
     * This is recomputed on every read, not cached, and it is null when the key resolves to no
     * entity type.
     */
    val entity: EntityType<*>?
        get() = SlayerMonsters.keyFor(this).getEntityType()

    /**
     * Because this is lazy, the first read fixes the value: if entity is null at that moment,
     * guide stays null for this instance.
     */
    override val guide: Guide? by lazy {
        entity?.let { entityType ->
            return@let Guide(entityType.description, ItemStackGuideIcon(itemIcon),
                Tooltip.one(GUIDE_DESCRIPTION.translate(entityType.description)),
                requirements, CATEGORY_MONSTERS, GUIDE_NOTIFICATION.translate(entityType.description)
            )
        }
    }

    fun attemptAttack(attacker: LivingEntity, victim: LivingEntity, world: Level): BooleanMessage {
        // Scripts that return null have no say and are dropped before choosing.
        val results = scripts.mapNotNull { it.attemptAttack(attacker, victim, world) }
        // The first success wins, then the first failure, then a default allow. For example, [fail
        // A, success B] gives B, [fail A, fail C] gives A, and no answers give
        // BooleanMessage(true, null).
        return results.firstOrNull { it.success } ?: results.firstOrNull() ?: BooleanMessage(true, null)
    }

    override fun onAdded() {
        super.onAdded()

    }

    override fun onRemoved() {
        super.onRemoved()

    }
}
