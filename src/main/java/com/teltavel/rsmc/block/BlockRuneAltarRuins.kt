/*
 * Defines a block that acts as a gateway to a runecrafting dimension. Using it with the main hand
 * requires the kit's talisman in the inventory or a matching runecrafting skill cape. If either is
 * present, it hands off to BlockRuneRift.tryTeleport with a move that uses the dimension data's
 * teleporter. Placing the block in a level whose id path lacks "runecrafting" registers its
 * position with RuinsLocator, and m_6810_ unregisters it.
 */
package com.teltavel.rsmc.block

import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.item.sendFailure
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.library.kit.RuneItemKit
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.util.translate
import com.teltavel.rsmc.util.inventory.PlayerInventoryManager
import com.teltavel.rsmc.util.inventory.hasItem
import com.teltavel.rsmc.world.runecrafting.RuinsLocator
import com.teltavel.rsmc.world.runecrafting.RunecraftingDimensionData

import net.minecraft.core.BlockPos
import net.minecraft.world.InteractionHand
import net.minecraft.world.InteractionResult
import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.entity.player.Player
import net.minecraft.world.item.ItemStack
import net.minecraft.world.level.BlockGetter
import net.minecraft.world.level.Level
import net.minecraft.world.level.block.Block
import net.minecraft.world.level.block.state.BlockState
import net.minecraft.world.phys.BlockHitResult
import net.minecraft.world.phys.shapes.CollisionContext
import net.minecraft.world.phys.shapes.VoxelShape

class BlockRuneAltarRuins(properties: Properties, private val kit: RuneItemKit, private val dimensionData: RunecraftingDimensionData) : Block(properties) {

    /**
     * Returns the same SHAPE for every state and position.
     */
    override fun m_5940_(state: BlockState, world: BlockGetter, pos: BlockPos, context: CollisionContext): VoxelShape = SHAPE

    override fun m_6227_(state: BlockState, world: Level, pos: BlockPos, player: Player, hand: InteractionHand, hit: BlockHitResult): InteractionResult {
        // Off-hand calls get PASS, so only the main-hand call checks for a talisman and teleports.
        if (hand == InteractionHand.OFF_HAND) {
            return InteractionResult.PASS
        }
        // Without a talisman or cape, use stops here with FAIL and a message, before any dimension
        // lookup.
        if (!hasTalismanOrSkillCape(player)) {
            player.sendFailure(NO_TALISMAN)
            return InteractionResult.FAIL
        }
        return tryTeleport(dimensionData, world, player)
    }

    override fun m_6810_(oldState: BlockState, level: Level, pos: BlockPos, newState: BlockState, flag: Boolean) {
        // The position is dropped from RuinsLocator before the parent handler runs, whatever the
        // new state is.
        RuinsLocator.removePos(level, this, pos)
        super.m_6810_(oldState, level, pos, newState, flag)
    }

    /**
     * The talisman is checked first, and the cape is checked only when the talisman is absent. A
     * null Skills.RUNECRAFTING counts as no cape, so the result is false.
     */
    private fun hasTalismanOrSkillCape(player: Player): Boolean {
        PlayerInventoryManager(player).run {
            if (hasItem(kit.talisman)) {
                return true
            }
        }
        return Skills.RUNECRAFTING?.let { skill ->
            ItemLibrary.skillCape.matches(player.rsmc.equipment.inventory.cape, skill)
        } ?: false
    }

    override fun m_6402_(
        world: Level,
        pos: BlockPos,
        state: BlockState,
        placer: LivingEntity?,
        stack: ItemStack
    ) {
        // When f_46443_ is set, nothing is registered with RuinsLocator.
        if (world.f_46443_) {
            return
        }
        val dimension =
            world.m_46472_().m_135782_()
                .m_135815_()
        // Altars placed inside a level whose id path contains "runecrafting" are not recorded as
        // ruins.
        if (dimension.contains("runecrafting")) {
            return
        }
        RuinsLocator.addAltarRuins(
            world,
            this,
            pos
        )
    }

    companion object {
        private val NO_TALISMAN = translate("info.teleport.need_talisman")

        /**
         * X and z run from -8 to 24, a span of 32, against a height from 0 to 16. The shape is
         * twice as wide as it is tall and overhangs the block by 8 on each horizontal side.
         */
        private val SHAPE = m_49796_(-8.0, 0.0, -8.0, 24.0, 16.0, 24.0)

        /**
         * Uses the same checks as BlockRuneRift.tryTeleport, but moves the player with
         * changeDimension and the dimension's teleporter instead of to a fixed point.
         */
        fun tryTeleport(dimensionData: RunecraftingDimensionData, level: Level, player: Player) =
            BlockRuneRift.tryTeleport(dimensionData, level, player) {
                player.changeDimension(it, dimensionData.teleporter)
            }
    }
}
