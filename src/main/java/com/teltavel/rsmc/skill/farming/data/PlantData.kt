package com.teltavel.rsmc.skill.farming.data

import com.teltavel.rsmc.screen.tooltip.Tooltip
import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.skill.farming.conditions.FarmingCondition
import com.teltavel.rsmc.skill.farming.conditions.environment.SurfaceEnvironment
import com.teltavel.rsmc.skill.guide.Guide
import com.teltavel.rsmc.skill.guide.icon.ItemStackGuideIcon
import com.teltavel.rsmc.util.translate
import com.teltavel.rsmc.world.BlockGenerator
import net.minecraft.core.BlockPos
import net.minecraft.world.item.Item
import net.minecraft.world.item.ItemStack
import net.minecraft.world.level.Level
import net.minecraft.world.level.block.Block

/**
 * How a farmed plant grows.
 *
 * @property phases The number of growth phases.
 * @property growthTime The ticks the plant takes to grow fully.
 * @property diseaseChance The chance for the plant to fall ill in a phase.
 * @property type The kind of plant ("crop", "herb", "bush", "fruit", "tree", ...); names the guide category.
 * @property patch The room the grown plant needs.
 * @property environment Where the plant grows.
 */
class PlantData(
    val phases: Int,
    val growthTime: Int,
    val diseaseChance: Double,
    val level: Int,
    val type: String,
    private val getSeed: () -> Item,
    private val getFarming: () -> Block,
    private val getGenerator: () -> BlockGenerator,
    val patch: FarmingCondition,
    val environment: FarmingCondition = SurfaceEnvironment,
) {
    init {
        PlantDatas.add(this)
    }

    val seed: Item get() = getSeed()

    /** The growing plant block. */
    val farming: Block get() = getFarming()

    /** Places the grown plant. */
    val generator: BlockGenerator get() = getGenerator()

    fun canGrowHere(world: Level, pos: BlockPos): Boolean = patch.isValid(world, pos) && environment.isValid(world, pos)

    fun getGuide(stack: ItemStack, requirements: SkillRequirements): Guide {
        val name = stack.hoverName
        return Guide(
            name,
            ItemStackGuideIcon(stack),
            Tooltip.mapped(
                listOf(
                    translate("guide.farming.description", name),
                    translate("guide.farming.growth_time", growthTime / 1200),
                    patch.description,
                    environment.description,
                )
            ),
            requirements,
            "guide.farming.category.$type",
            translate("guide.farming.notification", name),
        )
    }
}
