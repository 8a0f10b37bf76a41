/*
 * Implements a fire block that damages entities, burns fuel items for the bonfire skill action,
 * and cooks held items through CookingRecipes. A right-click first tries addFuelToFire; cookItem
 * runs only when that returns false. Each fire's state is kept in a BlockEntityFire, with separate
 * client and server tickers.
 */
package com.teltavel.rsmc.block

import com.teltavel.rsmc.block.tileentity.BlockEntityFire
import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.data.useCooldown
import com.teltavel.rsmc.item.stack
import com.teltavel.rsmc.recipe.cooking.CookingRecipes
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.getCooldown
import com.teltavel.rsmc.skill.action.SkillAction
import com.teltavel.rsmc.skill.action.SkillActions
import com.teltavel.rsmc.util.inventory.PlayerInventoryManager
import com.teltavel.rsmc.util.inventory.consumeItem
import net.minecraft.core.BlockPos
import net.minecraft.world.InteractionHand
import net.minecraft.world.InteractionResult
import net.minecraft.world.damagesource.DamageSource
import net.minecraft.world.entity.Entity
import net.minecraft.world.entity.player.Player
import net.minecraft.world.item.ItemStack
import net.minecraft.world.item.Items
import net.minecraft.world.level.BlockGetter
import net.minecraft.world.level.Level
import net.minecraft.world.level.block.Block
import net.minecraft.world.level.block.EntityBlock
import net.minecraft.world.level.block.entity.BlockEntity
import net.minecraft.world.level.block.entity.BlockEntityTicker
import net.minecraft.world.level.block.entity.BlockEntityType
import net.minecraft.world.level.block.state.BlockState
import net.minecraft.world.level.storage.loot.LootContext
import net.minecraft.world.phys.BlockHitResult
import net.minecraft.world.phys.shapes.CollisionContext
import net.minecraft.world.phys.shapes.VoxelShape

/**
 * The properties pass through m_60953_ with a lambda that returns 15 for every state.
 */
class BlockFire(properties: Properties): Block(properties.m_60953_ { 15 }),
    CookingUtility, EntityBlock {

    // The action is looked up on each access; SkillAction.empty stands in when "cookingUtility"
    // has none.
    private val cookingRequirements
        get() = SkillActions.from("cookingUtility", this) ?: SkillAction.empty

    override fun m_7892_(state: BlockState, world: Level, pos: BlockPos, entity: Entity) {
        // Deals 1 damage of DamageSource.f_19305_ on each call, with no other check.
        entity.m_6469_(DamageSource.f_19305_, 1f)
    }

    // Returns false only when there is no BlockEntityFire at pos or the held item has no "bonfire"
    // action, which lets cooking take over. Every later outcome returns true, even a failed check
    // or an active cooldown, so fuel items are never tried as recipes.
    private fun addFuelToFire(world: Level, pos: BlockPos, player: Player, itemInHand: ItemStack): Boolean {
        if(world.m_7702_(pos) !is BlockEntityFire) return false
        val bonfireAction = SkillActions.from("bonfire", itemInHand.m_41720_()) ?: return false

        if(!bonfireAction.checkAndNotify(player)) return true

        // The cooldown base of 60 is passed through the player's FIREMAKING skill entry, which may
        // be null; when useCooldown returns true, nothing is consumed.
        if(player.useCooldown("lastFire", player.rsmc.skills.getOrNull(Skills.FIREMAKING).getCooldown(60))) return true

        if(!world.f_46443_) {
            // Exactly one item is removed, and only on the server, before the action completes.
            PlayerInventoryManager(player).consumeItem(itemInHand, 1)
            bonfireAction.onComplete(player)
        }
        return true
    }

    // Passes the base rate through unchanged.
    override fun getModifiedSuccessRate(base: Double): Double = base

    private fun cookItem(state: BlockState, world: Level, player: Player, itemInHand: ItemStack): InteractionResult {
        // FAIL covers both unmet cooking requirements and a held item with no recipe.
        if(!cookingRequirements.checkAndNotify(player))
            return InteractionResult.FAIL

        return CookingRecipes.getRecipe(itemInHand)?.useRecipe(player, state, world.f_46441_, itemInHand)
            ?: InteractionResult.FAIL
    }

    override fun m_6227_(state: BlockState, world: Level, pos: BlockPos, player: Player, hand: InteractionHand, hit: BlockHitResult): InteractionResult {
        val itemInHand = player.m_21120_(hand)
        if(addFuelToFire(world, pos, player, itemInHand)) return InteractionResult.SUCCESS
        return cookItem(state, world, player, itemInHand)
    }

    override fun m_5940_(state: BlockState, world: BlockGetter, pos: BlockPos, context: CollisionContext): VoxelShape {
        return SHAPE
    }

    // Drops a single Items.f_42414_ stack for every state.
    override fun m_7381_(state: BlockState, builder: LootContext.Builder) = listOf(Items.f_42414_.stack())

    override fun m_142194_(pos: BlockPos, state: BlockState) = BlockEntityFire(pos, state)
    // The client gets ClientTicker and the server gets ServerTicker, each cast unchecked to the
    // requested type.
    override fun <T: BlockEntity> m_142354_(world: Level, state: BlockState, type: BlockEntityType<T>) =
        if(world.f_46443_) BlockEntityFire.ClientTicker as BlockEntityTicker<T>
        else BlockEntityFire.ServerTicker as BlockEntityTicker<T>

    companion object {
        // Spans the full 0–16 width and depth and 0–3 in height.
        private val SHAPE: VoxelShape = m_49796_(0.0, 0.0, 0.0, 16.0, 3.0, 16.0)
    }
}
