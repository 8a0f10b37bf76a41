/*
 * Lets a player load a herb into a burner, light it with a tinderbox, and take the herb back out;
 * the burner block entity holds the herb and the burning state. The interaction handler branches
 * on the held item. With a tinderbox, getBurnAction checks the burner's "light" action and the
 * herb's action, then the burner is lit for maxBurnTime and both actions complete. A herb is
 * stored and one is consumed, and any other item takes the stored herb out. Ticking uses a client
 * or server ticker picked by the level.
 */
package com.teltavel.rsmc.block

import com.teltavel.rsmc.block.tileentity.BlockEntityBurner
import com.teltavel.rsmc.item.ItemHerb
import com.teltavel.rsmc.item.sendFailure
import com.teltavel.rsmc.item.sendStatus
import com.teltavel.rsmc.item.stack
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.pick
import com.teltavel.rsmc.skill.action.SkillAction
import com.teltavel.rsmc.skill.action.SkillActions
import com.teltavel.rsmc.util.inventory.consumeItem
import com.teltavel.rsmc.util.inventory.PlayerInventoryManager
import com.teltavel.rsmc.util.translate
import net.minecraft.core.BlockPos
import net.minecraft.world.InteractionHand
import net.minecraft.world.InteractionResult
import net.minecraft.world.entity.player.Player
import net.minecraft.world.item.Item
import net.minecraft.world.level.BlockGetter
import net.minecraft.world.level.Level
import net.minecraft.world.level.block.Block
import net.minecraft.world.level.block.EntityBlock
import net.minecraft.world.level.block.entity.BlockEntity
import net.minecraft.world.level.block.entity.BlockEntityTicker
import net.minecraft.world.level.block.entity.BlockEntityType
import net.minecraft.world.level.block.state.BlockBehaviour
import net.minecraft.world.level.block.state.BlockState
import net.minecraft.world.phys.BlockHitResult
import net.minecraft.world.phys.shapes.CollisionContext

@Suppress("OVERRIDE_DEPRECATION")
class BlockBurner(
    properties: BlockBehaviour.Properties,
    private val maxBurnTime: Int
) : Block(properties), EntityBlock {
    /**
     * Looked up on every access; if this block has no "light" action it falls back to
     * SkillAction.empty, so callers need no null check.
     */
    private val lightAction: SkillAction get() = SkillActions.from("light", this) ?: SkillAction.empty
    private fun getHerbAction(herb: Item): SkillAction? = SkillActions.from("light", herb)

    override fun m_5940_(
        state: BlockState,
        worldIn: BlockGetter,
        pos: BlockPos,
        context: CollisionContext
    ) = SHAPE

    /**
     * Returns the actions to complete, herb action first, or null after telling the player why; an
     * already burning burner is reported before any skill check runs.
     */
    private fun getBurnAction(burner: BlockEntityBurner, player: Player): List<SkillAction>? {
        if (burner.isBurning) {
            player.sendStatus(LIT)
            return null
        }
        if (!lightAction.checkAndNotify(player)) return null

        val action = burner.herb?.clean?.let {
            getHerbAction(it)?.let { a ->
                if (a.checkAndNotify(player)) a else null
            }
        }

        // The action is null both when no herb is stored and when the herb's action is missing or
        // fails its check, so every one of these cases sends NO_HERB.
        return if (action != null) {
            listOf(action, lightAction)
        } else {
            player.sendFailure(NO_HERB)
            null
        }
    }
    override fun m_6227_(
        state: BlockState,
        world: Level,
        pos: BlockPos,
        player: Player,
        hand: InteractionHand,
        hit: BlockHitResult
    ): InteractionResult {
        // Only the main hand acts; off-hand calls end here with no effect.
        if (hand == InteractionHand.OFF_HAND) return InteractionResult.SUCCESS

        val burner = world.m_7702_(pos) as? BlockEntityBurner ?: return InteractionResult.SUCCESS

        val heldItem = player.m_21120_(hand)

        when (val item = heldItem.m_41720_()) {
            ItemLibrary.tinderbox -> {
                // Lighting happens only when a list came back, and its actions complete in list
                // order after light sets the burn time.
                getBurnAction(burner, player)?.let {
                    burner.light(maxBurnTime)
                    it.forEach { action -> action.onComplete(player) }
                }
            }

            is ItemHerb -> if (burner.addHerb(item.herbItemKit)) {
                val inv = PlayerInventoryManager(player)
                inv.consumeItem(heldItem, 1)
            } else {
                player.sendStatus(HAS_HERB)
            }

            else -> burner.removeHerb()?.let {
                PlayerInventoryManager(player).addItem(it.clean.stack())
            }
        }

        return InteractionResult.SUCCESS
    }

    override fun newBlockEntity(pos: BlockPos, state: BlockState) = BlockEntityBurner(pos, state)

    override fun <T : BlockEntity> m_142354_(
        level: Level,
        state: BlockState,
        type: BlockEntityType<T>
    ) = pick(TICKERS, level.f_46443_) as BlockEntityTicker<T>

    companion object {
        // Spans 4 to 12 on both horizontal axes and 0 to 2 vertically.
        private val SHAPE = Block.m_49796_(4.0, 0.0, 4.0, 12.0, 2.0, 12.0)

        private val TICKERS = BlockEntityBurner.ClientTicker to BlockEntityBurner.ServerTicker
        private val LIT = "info.burner.lit".translate()
        private val NO_HERB = "info.burner.no_herb".translate()
        private val HAS_HERB = "info.burner.has_herb".translate()
    }
}
