/*
 * Runs the use action of a lockbox item. It reads a drop id, optional roll bounds and optional
 * skill requirements from the stack tag, checks the requirements, rolls the drop several times,
 * gives the items to the player and consumes one lockbox. getItem writes the tag keys that the use
 * handler reads.
 */
package com.teltavel.rsmc.item

import com.teltavel.rsmc.getOrNull
import com.teltavel.rsmc.droptable.DropSource
import com.teltavel.rsmc.droptable.DropTableContext
import com.teltavel.rsmc.droptable.DropTables
import com.teltavel.rsmc.mobvariant.MobVariants
import com.teltavel.rsmc.skill.Skill
import com.teltavel.rsmc.skill.SkillDataWithoutSkill
import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.skill.applyAll
import com.teltavel.rsmc.skill.checkAndNotify
import com.teltavel.rsmc.util.getCompoundOrNull
import com.teltavel.rsmc.util.getIntOrNull
import com.teltavel.rsmc.util.getStringOrNull
import com.teltavel.rsmc.util.translate
import com.teltavel.rsmc.util.inventory.PlayerInventoryManager
import com.teltavel.rsmc.util.inventory.addItems
import com.teltavel.rsmc.util.inventory.consumeItem

import net.minecraft.nbt.CompoundTag
import net.minecraft.nbt.NbtOps
import net.minecraft.world.InteractionHand
import net.minecraft.world.InteractionResultHolder
import net.minecraft.world.entity.player.Player
import net.minecraft.world.item.Item
import net.minecraft.world.item.ItemStack
import net.minecraft.world.level.Level

class ItemLockbox(
    properties: Properties
) : Item(properties) {
    companion object {
        private const val DROP = "drop"
        private const val MIN = "min"
        private const val MAX = "max"
        private const val SKILLS = "skills"
        private const val BASE = "base"
        private const val TRIM = "trim"
        private const val LOCK = "lock"

        /**
         * These messages are translated once, when the companion initializes.
         */
        private val NO_DATA = "info.casket.no_data".translate()
        private val NO_DROP = "info.casket.no_drop".translate()
    }

    override fun m_7203_(world: Level, player: Player, hand: InteractionHand): InteractionResultHolder<ItemStack> {
        val stack = player.m_21120_(hand)
        // Every failure here returns before any roll, so a stack whose data is missing or cannot
        // be resolved is never consumed.
        val tag = stack.m_41783_() ?: return stack.fail
            .also { player.sendFailure(NO_DATA) }

        val dropId = tag.getStringOrNull(DROP)
            ?: return stack.fail
                .also { player.sendFailure(NO_DROP) }

        // The id may name a drop table or a mob variant's drop
        val drop = DropTables[dropId] ?: MobVariants[dropId]?.drop
            ?: return stack.fail
                .also { player.sendFailure(NO_DROP) }


        // A missing skills compound and one the codec fails to decode both fall back to
        // SkillRequirements.empty.
        val requirements = tag.getCompoundOrNull(SKILLS)?.let { nbt ->
            SkillRequirements.CODEC.decode(NbtOps.f_128958_, nbt).result().getOrNull()?.first
        } ?: SkillRequirements.empty

        if (!requirements.checkAndNotify(player)) return stack.fail
        // When f_46443_ is set, the handler reports success after the requirement check but rolls
        // nothing.
        if (world.f_46443_) return stack.success

        // Both bounds are raised to at least 1, and max defaults to min. With min 2 and max 4,
        // nextInt(2, 5) gives 2, 3 or 4 rolls.
        val min = tag.getIntOrNull(MIN)?.coerceAtLeast(1) ?: 1
        val max = tag.getIntOrNull(MAX)?.coerceAtLeast(1) ?: min

        val context = DropTableContext.create(player, source = DropSource.CASKET)

        // Roll the drop table a random number of times between min and max
        val items = List(player.m_21187_().nextInt(min, max + 1)) {
            DropTables.getDrops(context, drop).orEmpty()
        }.flatten()

        // Requirements are applied only after the drops are rolled, and the items are added before
        // one lockbox is consumed.
        requirements.applyAll(player)
        PlayerInventoryManager(player)
            .apply { addItems(items) }
            .consumeItem(stack, 1)
        return stack.success
    }

    fun getItem(
        drop: String,
        min: Int? = null,
        max: Int? = null,
        base: Int? = null,
        trim: Int? = null,
        lock: Int? = null,
        skills: Map<Skill, SkillDataWithoutSkill>? = null
    ): ItemStack = stack {
        // Only non-null numbers are written, so an omitted bound leaves its key absent and the use
        // handler's default applies.
        m_128359_(DROP, drop)
        listOf(
            MIN to min, MAX to max,
            BASE to base, TRIM to trim, LOCK to lock
        ).filter { it.second != null }.forEach { (key, value) ->
            m_128405_(key, value!!)
        }
        // Each skill's data is stored under the skill's name inside a compound held under the
        // skills key, which is the compound the use handler decodes with SkillRequirements.CODEC.
        skills?.let {
            val tag = CompoundTag()
            for ((skill, data) in it) {
                tag.m_128365_(skill.name, data.write())
            }
            m_128365_(SKILLS, tag)
        }
    }
}
