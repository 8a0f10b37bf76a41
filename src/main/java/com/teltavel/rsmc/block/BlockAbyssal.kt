package com.teltavel.rsmc.block

import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.item.sendRemoteFailure
import com.teltavel.rsmc.item.sendRemoteStatus
import com.teltavel.rsmc.skill.Skill
import com.teltavel.rsmc.util.translate
import kotlin.math.sqrt
import net.minecraft.core.BlockPos
import net.minecraft.world.InteractionHand
import net.minecraft.world.InteractionResult
import net.minecraft.world.entity.player.Player
import net.minecraft.world.item.ItemStack
import net.minecraft.world.level.Level
import net.minecraft.world.level.block.Block
import net.minecraft.world.level.block.state.BlockBehaviour
import net.minecraft.world.level.block.state.BlockState
import net.minecraft.world.phys.BlockHitResult

/**
 * An obstacle of the abyss's ring: with the right thing in hand ([canUse]), a player tries to get past it; the
 * higher their level in its [skill], the likelier they make it. When [passThrough], making it puts the player on
 * the inner side, towards the middle of the abyss.
 */
open class BlockAbyssal(
    properties: BlockBehaviour.Properties,
    private val passThrough: Boolean,
    val obstacle: String,
    private val skill: () -> Skill,
    private val canUse: (ItemStack) -> Boolean = { true }
) : Block(properties) {

    override fun m_6227_(state: BlockState, level: Level, pos: BlockPos, player: Player, hand: InteractionHand, hit: BlockHitResult): InteractionResult {
        if (hand == InteractionHand.OFF_HAND) return InteractionResult.PASS
        if (level.f_46443_) return InteractionResult.SUCCESS

        if (!canUse(player.m_21120_(hand))) {
            player.sendRemoteFailure(translate("info.abyss.$obstacle.need_tool"))
            return InteractionResult.FAIL
        }
        if (!succeeds(player)) {
            player.sendRemoteFailure(translate("info.abyss.$obstacle.fail"))
            return InteractionResult.SUCCESS
        }

        player.sendRemoteStatus(translate("info.abyss.$obstacle.success"))
        if (passThrough) passToInside(player, pos)
        return InteractionResult.SUCCESS
    }

    protected open fun succeeds(player: Player): Boolean {
        val level = player.rsmc.skills.getOrNull(skill())?.effectiveLevel ?: 1
        return player.random.nextInt(100) < (level + BASE_CHANCE).coerceAtMost(100)
    }

    /** Moves the player to the far side of the obstacle, seen from the player, on the way to the middle. */
    private fun passToInside(player: Player, pos: BlockPos) {
        val dx = -(pos.x + 0.5)
        val dz = -(pos.z + 0.5)
        val length = sqrt(dx * dx + dz * dz).coerceAtLeast(1.0)
        player.teleportTo(pos.x + 0.5 + dx / length * 2, pos.y.toDouble(), pos.z + 0.5 + dz / length * 2)
    }

    private companion object {
        const val BASE_CHANCE = 25
    }
}
