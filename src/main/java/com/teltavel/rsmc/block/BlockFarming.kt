/*
 * Gives farm plants an owner check and an interaction flow that either reports the plant's status
 * or harvests it. m_6227_ checks the result of BlockEntityFarming.isOwner, then the PlantDatas
 * entry matched to this block, then the "check" skill action, and then the plant's disease and
 * growth state. Only a finished plant reaches the GrowPlantEvent and the plant data's generator.
 * The soil supplier and the optional fluidState come from the constructor, and each placed block
 * keeps its own state in its BlockEntityFarming.
 */
package com.teltavel.rsmc.block

import com.teltavel.rsmc.block.tileentity.BlockEntityFarming
import com.teltavel.rsmc.event.skill.GrowPlantEvent
import com.teltavel.rsmc.skill.notify
import com.teltavel.rsmc.skill.notifyRemote
import com.teltavel.rsmc.skill.action.SkillAction
import com.teltavel.rsmc.skill.action.SkillActions
import com.teltavel.rsmc.skill.farming.data.PlantDatas
import com.teltavel.rsmc.util.translate
import net.minecraft.core.BlockPos
import net.minecraft.server.level.ServerLevel
import net.minecraft.world.InteractionHand
import net.minecraft.world.InteractionResult
import net.minecraft.world.entity.player.Player
import net.minecraft.world.item.ItemStack
import net.minecraft.world.level.BlockGetter
import net.minecraft.world.level.Level
import net.minecraft.world.level.LevelReader
import net.minecraft.world.level.block.Block
import net.minecraft.world.level.block.Blocks
import net.minecraft.world.level.block.EntityBlock
import net.minecraft.world.level.block.entity.BlockEntity
import net.minecraft.world.level.block.entity.BlockEntityTicker
import net.minecraft.world.level.block.entity.BlockEntityType
import net.minecraft.world.level.block.state.BlockState
import net.minecraft.world.level.material.FluidState
import net.minecraft.world.level.storage.loot.LootContext
import net.minecraft.world.phys.BlockHitResult
import net.minecraft.world.phys.shapes.CollisionContext
import net.minecraft.world.phys.shapes.VoxelShape
import net.minecraftforge.common.MinecraftForge

class BlockFarming(
    properties: Properties,
    private val fluidState: FluidState? = null,
    private val soil: () -> Block = BlockFarmingClosure
): Block(properties), EntityBlock {

    /**
     * The getter runs again on every access, so m_6227_ looks the action up twice; when no "check"
     * action is registered for this block, SkillAction.empty is used.
     */
    private val checkAction
        get() = SkillActions.from("check", this) ?: SkillAction.empty

    /**
     * When no BlockEntityFarming is at pos, or the player owns it, the superclass value is
     * returned unchanged; any other player is notified and gets -1.
     */
    override fun m_5880_(state: BlockState, player: Player, worldIn: BlockGetter, pos: BlockPos): Float {
        val plant = worldIn.m_7702_(pos) as? BlockEntityFarming ?: return super.m_5880_(state, player, worldIn, pos)
        if(plant.isOwner(player)) return super.m_5880_(state, player, worldIn, pos)
        player.notify(NOT_YOUR_PLANT)
        // Non-owners cannot break the plant
        return -1f
    }

    override fun m_6810_(oldState: BlockState, level: Level, pos: BlockPos, newState: BlockState, isMoving: Boolean) {
        // replaceCompost runs only when the new state matches Blocks.f_50016_, and it runs before
        // the superclass handling.
        if(newState.m_60713_(Blocks.f_50016_)) replaceCompost(level, pos)
        super.m_6810_(oldState, level, pos, newState, isMoving)
    }

    /**
     * Returns an empty list for every state, whatever the loot builder holds.
     */
    override fun m_7381_(state: BlockState, builder: LootContext.Builder) = emptyList<ItemStack>()
    /**
     * A fluidState given to the constructor overrides the superclass fluid for every state; null
     * falls back to it.
     */
    override fun m_5888_(state: BlockState) = fluidState ?: super.m_5888_(state)
    override fun m_142194_(pos: BlockPos, state: BlockState) = BlockEntityFarming(pos, state)
    /**
     * A ticker is returned only when world.f_46443_ is true; otherwise the result is null. The
     * safe cast also yields null if ClientTicker does not fit T.
     */
    override fun <T: BlockEntity> m_142354_(world: Level, state: BlockState, type: BlockEntityType<T>) =
        if(world.f_46443_) BlockEntityFarming.ClientTicker as? BlockEntityTicker<T>
        else null
    /**
     * soil() is called on each check, so the supplier (BlockFarmingClosure by default) decides the
     * required block at call time rather than at construction.
     */
    override fun m_7898_(state: BlockState, level: LevelReader, pos: BlockPos) =
        level.m_8055_(pos.m_7495_()).m_60713_(soil())

    /**
     * Every path returns SUCCESS, so a failed check still consumes the interaction; the checks run
     * in order and the first failure stops the flow.
     */
    override fun m_6227_(state: BlockState, world: Level, pos: BlockPos, player: Player, handIn: InteractionHand, hit: BlockHitResult): InteractionResult {
        val plant = world.m_7702_(pos) as? BlockEntityFarming ?: return InteractionResult.SUCCESS
        if(!plant.isOwner(player)) return InteractionResult.SUCCESS
        val plantData = PlantDatas.findMatchingPlant(this) ?: return InteractionResult.SUCCESS

        if(!checkAction.checkAndNotify(player)) return InteractionResult.SUCCESS

        if(plant.isDiseased()) {
            player.notify(UNHEALTHY_PLANT, "lastUnhealthyNotify")
            return InteractionResult.SUCCESS
        }

        // An unfinished plant only reports on the server. Failed growth conditions win over the
        // health message, and a plant that is neither diseased nor healthy gets no message. For
        // example, a percent complete of 0.4567 is shown as "45.67%".
        if(!plant.isFinishedGrowing()) {
            if(world.f_46443_) return InteractionResult.SUCCESS
            if(!plantData.canGrowHere(world, pos)) {
                player.notifyRemote(CONDITIONS, "lastConditionsNotify")
            } else if(plant.isHealthy()) {
                player.notifyRemote(healthy("%.2f".format(plant.getPercentComplete() * 100)), "lastHealthyNotify")
            }
            return InteractionResult.SUCCESS
        }

        val event = GrowPlantEvent(player, world, pos, this)
        // A true result from post stops the harvest; the event is posted on both sides before the
        // side check.
        if(MinecraftForge.EVENT_BUS.post(event)) return InteractionResult.SUCCESS

        if(!world.f_46443_) {
            // onComplete runs before the generator, on the server only, and the generator gets the
            // world's f_46441_ and the plant's pos.
            checkAction.onComplete(player)
            plantData.generator.generate((world as ServerLevel), world.f_46441_, pos)
        }

        return InteractionResult.SUCCESS
    }

    override fun m_5940_(state: BlockState, world: BlockGetter, pos: BlockPos, context: CollisionContext): VoxelShape {
        // The same SHAPE is returned for every state and context.
        return SHAPE
    }

    companion object {
        /**
         * Spans the full 0–16 width and depth but only 0–4 in height.
         */
        private val SHAPE = m_49796_(0.0, 0.0, 0.0, 16.0, 4.0, 16.0)
        private val NOT_YOUR_PLANT = translate("info.plant.not_yours")
        private val UNHEALTHY_PLANT = translate("info.plant.unhealthy")
        /**
         * The "%" sign is appended to the already formatted number before it is passed to
         * translate.
         */
        private fun healthy(percent: String) = translate("info.plant.healthy", percent + "%")
        private val CONDITIONS = translate("info.plant.conditions")
    }
}
