/*
 * Derives kill-count bounds, a task difficulty window and reward points from a gem's tier. It then
 * uses them to pick eligible slayer tasks, build a SlayerAssignment and describe the gem in a
 * guide. The Type decides whether a task's rating must overlap the window or only reach its lower
 * bound.
 */
package com.teltavel.rsmc.skill.slayer

import com.teltavel.rsmc.item.stack
import com.teltavel.rsmc.screen.tooltip.Tooltip
import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.skill.guide.Guide
import com.teltavel.rsmc.skill.guide.icon.ItemStackGuideIcon
import com.teltavel.rsmc.util.translate
import net.minecraft.network.chat.Component
import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.item.Item
import java.util.random.RandomGenerator

class SlayerGemData(private val tier: Double, private val type: Type) {
    /**
     * Tier 2 gives a base of 20 to 40 kills, which generateAssignment then scales.
     */
    private val minKillCount = (tier * 10).toInt()
    private val maxKillCount = (tier * 20).toInt()

	private val difficultyRange = getDifficultyRange(tier)
    private val check: (Pair<Int, Int>) -> Boolean = type.getCheck(difficultyRange)

    fun getGuide(gem: Item, requirements: SkillRequirements): Guide {
        val difficulty = type.getTitle(difficultyRange)
        val stack = gem.stack()
        // The tooltip shows the base kill range, before any killCount multiplier is applied.
        return Guide(
			stack.m_41786_(),
			ItemStackGuideIcon(stack),
			Tooltip.mapped(
				listOf(
					difficulty,
					translate(
						"guide.slayer.gems.kill_count",
						minKillCount,
						maxKillCount
					)
				)
			),
			requirements,
			"guide.slayer.gems.category",

			translate("guide.slayer.gems.notification", stack.m_41786_())
		)
    }

    /**
     * Keeps ids whose rating passes the gem's check, that are not listed in available and that are
     * valid for entity.
     */
    fun getPared(entity: LivingEntity, available: Array<String>): Collection<String> {
        return SlayerTasks.entries
            .filter { check(it.value.rating) }
            .filter { it.key !in available && it.value.isValidTask(entity) }
            .map { it.key }
    }

    /**
     * Both bounds are scaled by killCount and truncated, and because nextInt's upper bound is
     * exclusive, max + 1 makes max reachable; tier 2 with killCount 1.5 gives 30 to 60 kills and 6
     * points.
     */
    fun generateAssignment(id: String, killCount: Double, random: RandomGenerator): SlayerAssignment {
        val min = (this.minKillCount * killCount).toInt()
        val max = (this.maxKillCount * killCount).toInt()

        return SlayerAssignment(
            id,
            random.nextInt(min, max + 1),
			(3 * tier).toInt()
        )
    }

    enum class Type(val getCheck: (Pair<Int, Int>) -> ((Pair<Int, Int>) -> Boolean), val getTitle: (Pair<Int, Int>) -> Component) {
        /**
         * A rating (low, high) passes CAPPED when it overlaps the window, so window (50, 150)
         * accepts (120, 200) but not (160, 200), while UNCAPPED accepts both because it only needs
         * high >= 50.
         */
        CAPPED(
            { (min, max) -> { task -> task.first <= max && min <= task.second } },
            { (min, max) -> translate("guide.slayer.gems.difficulty_range", min, max) }),
        UNCAPPED({ (min) -> { task -> min <= task.second } }, { (min) -> translate("guide.slayer.gems.difficulty_min", min) });
    }

	companion object {

		private const val SPREAD = 100
		private const val MAX_PER_TIER = 25
		private const val GAP = 4

		/**
		 * The top is tier * 25 and the bottom sits up to 100 below it, floored at 0, so tier 2
		 * gives (0, 50) and tier 6 gives (50, 150).
		 */
		private fun getDifficultyRange(tier: Double): Pair<Int, Int> {
            val max = (tier * MAX_PER_TIER).toInt()
            val min = maxOf(max - SPREAD, 0)
            return min to max
        }

    }
}
