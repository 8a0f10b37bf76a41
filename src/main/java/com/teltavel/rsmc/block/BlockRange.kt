/*
 * Directional cooking block that adds a fixed bonus to success rates and cooks the held stack when
 * a recipe matches. A use first checks the "cookingUtility" skill requirements for this block,
 * then looks up a cooking recipe for the item in hand and lets that recipe do the work with this
 * block's state. The direction property is added in m_7926_, defaulted to NORTH in init and set
 * from the placement context in m_5573_.
 */
package com.teltavel.rsmc.block

import com.teltavel.rsmc.item.stack
import com.teltavel.rsmc.recipe.cooking.CookingRecipes
import com.teltavel.rsmc.skill.action.SkillAction
import com.teltavel.rsmc.skill.action.SkillActions
import net.minecraft.core.BlockPos
import net.minecraft.core.Direction
import net.minecraft.world.InteractionHand
import net.minecraft.world.InteractionResult
import net.minecraft.world.entity.player.Player
import net.minecraft.world.item.ItemStack
import net.minecraft.world.item.context.BlockPlaceContext
import net.minecraft.world.level.Level
import net.minecraft.world.level.block.Block
import net.minecraft.world.level.block.state.BlockBehaviour.Properties
import net.minecraft.world.level.block.state.BlockState
import net.minecraft.world.level.block.state.StateDefinition
import net.minecraft.world.level.block.state.properties.BlockStateProperties
import net.minecraft.world.level.storage.loot.LootContext
import net.minecraft.world.phys.BlockHitResult

class BlockRange(properties: Properties, private val bonusSuccess: Double) : Block(properties), CookingUtility {

    init {
        // Sets f_61374_ to NORTH on the default state; this relies on m_7926_ having added that
        // property to the state definition.
        this.m_49959_(
            this.f_49792_.m_61090_().m_61124_(
                BlockStateProperties.f_61374_,
                Direction.NORTH
            )
        )
    }

    /**
     * A getter, so the lookup runs again on every access; with no registered action it falls back
     * to SkillAction.empty.
     */
    private val requirements: SkillAction
        get() = SkillActions.from("cookingUtility", this) ?: SkillAction.empty

    /**
     * Ignores the loot context and drops a single stack from stack().
     */
    override fun m_7381_(state: BlockState, builder: LootContext.Builder): List<ItemStack> {
        return listOf(this.stack())
    }

    override fun m_7926_ (
        builder: StateDefinition.Builder<Block?, BlockState?>
    ) {
        builder.m_61104_(
            BlockStateProperties.f_61374_
        )
    }

    override fun m_5573_(context: BlockPlaceContext): BlockState {
        // The stored direction is m_122424_ applied to the context's m_8125_ value, set on the
        // default state.
        return m_49966_()
            .m_61124_(BlockStateProperties.f_61374_, context.m_8125_()
                .m_122424_())
    }

    override fun getModifiedSuccessRate(base: Double): Double {
        // Plain addition: a base of 0.5 with a bonus of 0.1 gives 0.6.
        return base + bonusSuccess
    }

    @Override
    override fun m_6227_(
        state: BlockState,
        world: Level,
        pos: BlockPos,
        player: Player,
        hand: InteractionHand,
        hit: BlockHitResult
    ): InteractionResult {
        // Requirements are checked before the held item, so a player who fails them gets FAIL even
        // while holding a cookable item.
        if (!requirements.checkAndNotify(player)) {
            return InteractionResult.FAIL
        }
        val itemInHand = player.m_21120_(hand)
        val recipe = CookingRecipes.getRecipe(itemInHand)

        // Both a held item with no recipe and a recipe whose useRecipe returns null end as FAIL.
        if (recipe != null) {
            return recipe.useRecipe(player, state, world.f_46441_, itemInHand) ?: InteractionResult.FAIL
        }

        return InteractionResult.FAIL
    }
}
