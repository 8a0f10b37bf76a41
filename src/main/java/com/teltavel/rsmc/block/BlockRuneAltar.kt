/*
 * Implements an altar block that turns rune essence from the player's inventory into the kit's
 * rune. Using it with essence in either hand first checks the craft action's requirements. On the
 * server it then posts a cancellable BindEssenceEvent, gated by a per-player game-time cooldown.
 * Listeners may change the event's essence amount, multiplier and cooldown before they are
 * applied. The essence is then consumed, a RuneCraftEvent is posted and its amountCrafted in runes
 * is added to the inventory.
 */
package com.teltavel.rsmc.block

import com.teltavel.rsmc.data.getCooldown
import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.data.setCooldown
import com.teltavel.rsmc.event.post
import com.teltavel.rsmc.event.skill.BindEssenceEvent
import com.teltavel.rsmc.event.skill.RuneCraftEvent
import com.teltavel.rsmc.item.getStacks
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.library.kit.RuneItemKit
import com.teltavel.rsmc.skill.SkillActionTimes
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.action.SkillAction
import com.teltavel.rsmc.skill.action.SkillActions
import com.teltavel.rsmc.skill.getCooldown
import com.teltavel.rsmc.util.inventory.PlayerInventoryManager
import com.teltavel.rsmc.util.inventory.addItems
import com.teltavel.rsmc.util.inventory.consumeItem
import com.teltavel.rsmc.util.inventory.getCount
import com.teltavel.rsmc.util.isMain

import net.minecraft.core.BlockPos
import net.minecraft.world.InteractionHand
import net.minecraft.world.InteractionResult
import net.minecraft.world.entity.player.Player
import net.minecraft.world.level.BlockGetter
import net.minecraft.world.level.Level
import net.minecraft.world.level.block.Block
import net.minecraft.world.level.block.state.BlockBehaviour
import net.minecraft.world.level.block.state.BlockState
import net.minecraft.world.phys.BlockHitResult
import net.minecraft.world.phys.shapes.CollisionContext
import net.minecraft.world.phys.shapes.Shapes
import net.minecraft.world.phys.shapes.VoxelShape
import net.minecraftforge.common.MinecraftForge
import kotlin.math.floor
import kotlin.math.min

class BlockRuneAltar(properties: BlockBehaviour.Properties, private val runeKit: RuneItemKit) : Block(properties) {

    /**
     * This is looked up on every access; when no "craftRune" action is registered for this block,
     * the empty action is used.
     */
    private val craftAction: SkillAction
        get() = SkillActions.from("craftRune", this) ?: SkillAction.empty

    /**
     * The requirements of the "multipleRune" action set the rune-per-essence multiplier in
     * getBaseMultiplier.
     */
    private val multipleRequirement: SkillAction
        get() = SkillActions.from("multipleRune", this) ?: SkillAction.empty

    override fun getShape(state: BlockState, world: BlockGetter, pos: BlockPos, context: CollisionContext): VoxelShape {
        return SHAPE
    }

    override fun use(
        state: BlockState,
        world: Level,
        pos: BlockPos,
        player: Player,
        hand: InteractionHand,
        hit: BlockHitResult
    ): InteractionResult {
        if (!hand.isMain) return InteractionResult.PASS

        if (isHoldingEssence(player))
            return craftRunes(world, player)

        return InteractionResult.PASS
    }

    private fun isHoldingEssence(player: Player): Boolean {
        if (player.mainHandItem.item == ItemLibrary.runeEssence) return true
        return player.offhandItem.item == ItemLibrary.runeEssence
    }

    private fun getBaseMultiplier(player: Player): Double {
        // Each requirement gives floor(E/L)+1 plus (E mod L)/L/2, and the results are averaged.
        // For example, L=10 and E=25 give 3 + 0.25 = 3.25. With no requirements the multiplier is
        // 1.0.
        return multipleRequirement.requirements.takeIf { it.isNotEmpty() }
            ?.let { multipleRequirements ->
                multipleRequirements.fold(0.0) { acc, data ->
                    val effectiveLevel = data.getLevel(player.rsmc.skills)
                    val overbase = floor((effectiveLevel.toDouble() / data.level)).toInt() + 1
                    val middle = (effectiveLevel % data.level).toDouble() / data.level / 2.0
                    acc + (overbase + middle)
                } / multipleRequirements.count()
            } ?: 1.0
    }

    private fun getAmountOfRunes(essence: Int, multiplier: Double): Int {
        // The product is truncated by toInt, so 10 essence at 3.25 gives 32 runes.
        return (essence * multiplier).toInt()
    }

    private fun craftRunes(world: Level, player: Player): InteractionResult {
        // Requirements are checked on both sides, so the client can refuse before returning
        // SUCCESS.
        if (!craftAction.checkAndNotify(player)) return InteractionResult.FAIL
        if (world.isClientSide) return InteractionResult.SUCCESS

        val inv = PlayerInventoryManager(player)
        val skill = player.rsmc.skills.getOrNull(Skills.RUNECRAFTING)
        val level = skill?.effectiveLevel ?: 0
        // Integer arithmetic sets the essence per bind: level 35 gives ((25/10)+1)*2+4 = 10, and
        // level 0 gives 4. The amount is capped by max when the event is built.
        val essencesToWork = (((level - 10) / 10) + 1) * 2 + 4
        val max = 32

        // The bind event is only created and posted once the cooldown has expired
        val cooldownKey = "lastRuneCraft"
        val now = player.level.gameTime
        // The stored cooldown is an absolute game time. While it lies in the future, or if a
        // listener cancels the event, bindEvent is null and the use returns FAIL.
        val bindEvent = if (player.getCooldown(cooldownKey) > now) {
            null
        } else {
            val event = BindEssenceEvent(
                player,
                runeKit,
                min(essencesToWork, max),
                getBaseMultiplier(player),
                skill.getCooldown(SkillActionTimes.BIND_ESSENCE)
            )
            if (MinecraftForge.EVENT_BUS.post(event)) {
                null
            } else {
                // The cooldown is set only for uncanceled binds and uses the event's possibly
                // modified cooldown.
                player.setCooldown(cooldownKey, now + event.cooldown)
                event
            }
        } ?: return InteractionResult.FAIL

        val essence = ItemLibrary.runeEssence
        // The amount is limited to what the inventory holds: a bind of 10 with 6 essence uses 6.
        val essenceUsed = min(inv.getCount(essence), bindEvent.essenceUsed)
        val runesUsed = getAmountOfRunes(essenceUsed, bindEvent.multiplier)

        // onComplete receives the actual essence amount before that essence is removed.
        craftAction.onComplete(player, essenceUsed)
        inv.consumeItem(essence, essenceUsed)
        // amountCrafted is read after posting, so listeners can change the number of runes given.
        val runeCraft = RuneCraftEvent(player, runeKit, essenceUsed, runesUsed).apply { post() }
        inv.addItems(runeKit.rune.getStacks(runeCraft.amountCrafted))
        return InteractionResult.SUCCESS
    }

    companion object {
        /**
         * This box spans two blocks horizontally, centred on the block, and one block high.
         */
        private val SHAPE = Shapes.box(-0.5, 0.0, -0.5, 1.5, 1.0, 1.5)
    }
}
