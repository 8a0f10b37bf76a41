/*
 * Turns a held stack of empty vials into vials from ItemLibrary when used while aiming at a fluid
 * source. The use handler ray-traces from the player, rejects misses, blocked positions and
 * unmatched blocks, then records a stat, plays a sound, emits a game event and replaces the stack.
 */
package com.teltavel.rsmc.item

import com.teltavel.rsmc.library.item.ItemLibrary

import net.minecraft.advancements.CriteriaTriggers
import net.minecraft.server.level.ServerPlayer
import net.minecraft.sounds.SoundEvents
import net.minecraft.stats.Stats
import net.minecraft.world.InteractionHand
import net.minecraft.world.InteractionResultHolder
import net.minecraft.world.entity.player.Player
import net.minecraft.world.item.Item
import net.minecraft.world.item.ItemStack
import net.minecraft.world.level.ClipContext
import net.minecraft.world.level.Level
import net.minecraft.world.level.block.Blocks
import net.minecraft.world.level.gameevent.GameEvent
import net.minecraft.world.level.material.Fluids
import net.minecraft.world.phys.HitResult

class ItemEmptyVial(properties: Properties) : Item(properties) {

    override fun m_7203_(world: Level, player: Player, hand: InteractionHand): InteractionResultHolder<ItemStack> {
        val stack = player.m_21120_(hand)
        val hitResult = m_41435_(world, player, ClipContext.Fluid.SOURCE_ONLY)
        // Anything other than a block hit returns pass, while the later rejections return fail.
        if (hitResult.m_6662_() != HitResult.Type.BLOCK) return stack.pass
        val blockPos = hitResult.m_82425_()
        if (!world.m_7966_(player, blockPos) || !player.m_36204_(blockPos, hitResult.m_82434_(), stack)) {
            return stack.fail
        }
        val state = world.m_8055_(blockPos)
        // Rejects only when both checks miss, so either the block match or the fluid match alone
        // is enough.
        if (state.m_60734_() != Blocks.f_49990_ && state.m_60819_().m_76152_() != Fluids.f_76193_) {
            return stack.fail
        }
        player.m_36246_(Stats.f_12982_.m_12902_(this))
        player.m_5496_(SoundEvents.f_11770_, 1f, 1f)
        world.m_142346_(player, GameEvent.f_157816_, blockPos)
        // The trigger call casts player to ServerPlayer, so it runs only when f_46443_ is false.
        if (!world.f_46443_) {
            CriteriaTriggers.f_10576_.m_38772_(player as ServerPlayer, ItemLibrary.vialOfWater.stack())
        }
        // The new stack keeps the held count, so five empty vials become five vialOfWater items in
        // one use.
        return ItemLibrary.vialOfWater.stack(stack.m_41613_()).success
    }

}
