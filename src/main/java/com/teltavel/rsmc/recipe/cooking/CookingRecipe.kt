/*
 * Holds one cooking recipe decoded by CODEC and applies it when a player uses an input on a block.
 * useRecipe checks the block type, then the requirements, then a cooldown event. It then rolls
 * getSuccessChance once per attempt and consumes one input. On success it adds copied outputs and
 * applies the requirements; otherwise it sends a burnt message. guide and mapItemValues describe
 * the same input and output for other systems.
 */
package com.teltavel.rsmc.recipe.cooking

import com.teltavel.rsmc.block.BlockFire
import com.teltavel.rsmc.block.BlockRange
import com.teltavel.rsmc.block.CookingUtility
import com.teltavel.rsmc.codec.ITEMSTACK_CODEC
import com.teltavel.rsmc.codec.enumCodec
import com.teltavel.rsmc.codec.fieldOfFor
import com.teltavel.rsmc.codec.indexedList
import com.teltavel.rsmc.codec.optionalFor
import com.teltavel.rsmc.codec.recordCodec
import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.data.useEventCooldown
import com.teltavel.rsmc.event.skill.CookItemEvent
import com.teltavel.rsmc.item.data.value.ItemValues
import com.teltavel.rsmc.item.sendRemoteFailure
import com.teltavel.rsmc.plugins.api.PluginObject
import com.teltavel.rsmc.recipe.ingredient.Ingredient
import com.teltavel.rsmc.skill.SkillActionTimes
import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.applyAll
import com.teltavel.rsmc.skill.checkAndNotify
import com.teltavel.rsmc.skill.getCooldown
import com.teltavel.rsmc.skill.guide.Guide
import com.teltavel.rsmc.skill.guide.RecipeGuide
import com.teltavel.rsmc.skill.guide.TitledIcon
import com.teltavel.rsmc.util.IndexedList
import com.teltavel.rsmc.util.inventory.PlayerInventoryManager
import com.teltavel.rsmc.util.inventory.addItems
import com.teltavel.rsmc.util.translate
import com.mojang.serialization.Codec
import net.minecraft.world.InteractionResult
import net.minecraft.world.entity.player.Player
import net.minecraft.world.item.ItemStack
import net.minecraft.world.level.block.state.BlockState
import org.jline.terminal.Size
import java.util.Random

/**
 * Cooks [input] into [output] on the cooking utilities of [type]. Below the [noBurn] level the food may burn:
 * half the time at the required level, never at [noBurn].
 */
class CookingRecipe(
    val requirements: SkillRequirements,
    val noBurn: Int,
    val input: Ingredient,
    val output: IndexedList<ItemStack>,
    val type: Type,
    val category: String,
) : PluginObject {

    /**
     * Picks which blocks a recipe accepts by testing the class of state.m_60734_(); ALL accepts
     * any CookingUtility.
     */
    enum class Type {
        ALL, RANGE, FIRE;

        fun canCookOn(state: BlockState): Boolean = when (this) {
            ALL -> state.m_60734_() is CookingUtility
            RANGE -> state.m_60734_() is BlockRange
            FIRE -> state.m_60734_() is BlockFire
        }
    }

    /**
     * Built lazily on first access and null when output is empty. It shows the first input item,
     * or an empty stack if the ingredient lists none, in a 1x1 grid labelled by the type's
     * lowercase name.
     */
    override val guide: Guide? by lazy {
        output.firstOrNull()?.let {
            RecipeGuide.single(
                listOf(input.items.firstOrNull() ?: ItemStack.EMPTY), Size(1, 1),
                listOf(translate("guide.cooking.${type.name.lowercase()}")), TitledIcon(it), requirements, category
            )
        }
    }

    /**
     * useRecipe passes the noBurn carried by the cooldown event rather than relying on this
     * default.
     */
    fun getSuccessChance(player: Player, state: BlockState, noBurn: Int = this.noBurn): Double {
        val skills = player.rsmc.skills
        val base = requirements.minOfOrNull { data ->
            val level = data.getLevel(skills)
            // Each requirement is scored, the lowest score wins, and no requirements gives 1.0. A
            // score is 1.0 at or above noBurn, or when noBurn is not above the required level,
            // which also keeps the divisor positive. Otherwise it rises linearly from 0.5:
            // required 10, noBurn 30 and level 20 give 0.5 + 0.5 * 10 / 20 = 0.75.
            if (level >= noBurn || noBurn <= data.level) 1.0
            else 0.5 + 0.5 * (level - data.level).toDouble() / (noBurn - data.level)
        } ?: 1.0
        // A block that is not a CookingUtility keeps the base chance; a utility may modify it.
        val utility = state.m_60734_() as? CookingUtility ?: return base
        return utility.getModifiedSuccessRate(base)
    }

    /** Cooks one of [stack] on the block of [state]; null when this recipe can't be cooked there. */
    fun useRecipe(player: Player, state: BlockState, random: Random, stack: ItemStack): InteractionResult? {
        if (!type.canCookOn(state)) return null
        if (!requirements.checkAndNotify(player)) return InteractionResult.FAIL
        // A null event fails the use. The event's noBurn and attempts replace the recipe's own
        // values below.
        val event = player.useEventCooldown("lastCook") {
            CookItemEvent(player, noBurn, 1, player.rsmc.skills.getOrNull(Skills.COOKING).getCooldown(SkillActionTimes.COOK_ITEM))
        } ?: return InteractionResult.FAIL
        // When player.f_19853_.f_46443_ is true, the method reports success here, before any roll,
        // consumption or reward.
        if (player.f_19853_.f_46443_) return InteractionResult.SUCCESS

        val chance = getSuccessChance(player, state, event.noBurn)
        // Cooks if any attempt rolls under the chance: 0.75 with 2 attempts gives 1 - 0.25 * 0.25
        // = 0.9375, and 0 attempts always burns.
        val cooked = (1..event.attempts).any { random.nextDouble() < chance }
        // One input is consumed whether it cooks or burns.
        stack.shrink(1)
        if (cooked) {
            // Outputs are copied so the stored stacks are never handed out.
            PlayerInventoryManager(player).addItems(output.map { it.copy() })
            requirements.applyAll(player)
        } else {
            player.sendRemoteFailure(BURNT)
        }
        return InteractionResult.SUCCESS
    }

    fun mapItemValues() = ItemValues.doRecipeMappingWithIngredients(listOf(input), output)

    companion object {
        private val BURNT = translate("info.cooking.burnt")

        // When missing, type defaults to ALL and category defaults to the general guide category.
        val CODEC: Codec<CookingRecipe> = recordCodec {
            it.group(
                SkillRequirements.orEmptyFor(CookingRecipe::requirements),
                Codec.INT.fieldOfFor(CookingRecipe::noBurn),
                Ingredient.CODEC.fieldOfFor(CookingRecipe::input),
                ITEMSTACK_CODEC.indexedList().fieldOfFor(CookingRecipe::output),
                enumCodec<Type>().optionalFor(CookingRecipe::type, Type.ALL),
                Codec.STRING.optionalFor(CookingRecipe::category, "guide.all.category.general"),
            ).apply(it, ::CookingRecipe)
        }
    }
}
