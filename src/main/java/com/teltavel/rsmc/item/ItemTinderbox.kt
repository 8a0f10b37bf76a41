/*
 * Lights a bonfire when this item is used on a block whose type has a "burn" skill action.
 * tryLightFire runs a chain of checks: the tool's firemaking requirement, a burnable block, solid
 * ground below, the action's own requirements, a per-player "lastFire" cooldown and a cancellable
 * MakeFireEvent. It then places the fire block and damages the stack, and on the server only it
 * completes the skill action. The method sits in the companion, so other items can call it too.
 */
package com.teltavel.rsmc.item

import com.teltavel.rsmc.block.tileentity.BlockEntityFire
import com.teltavel.rsmc.data.getCooldown
import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.data.setCooldown
import com.teltavel.rsmc.event.skill.MakeFireEvent
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.skill.SkillActionTimes
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.action.SkillAction
import com.teltavel.rsmc.skill.action.SkillActions
import com.teltavel.rsmc.skill.checkAndNotify
import com.teltavel.rsmc.skill.getCooldown
import com.teltavel.rsmc.skill.getRequirement
import com.teltavel.rsmc.util.translate

import net.minecraft.core.BlockPos
import net.minecraft.world.InteractionResult
import net.minecraft.world.entity.player.Player
import net.minecraft.world.item.Item
import net.minecraft.world.item.ItemStack
import net.minecraft.world.item.context.UseOnContext
import net.minecraft.world.level.Level
import net.minecraftforge.common.MinecraftForge

class ItemTinderbox(properties: Properties) : Item(properties) {

	override fun onItemUseFirst(stack: ItemStack, context: UseOnContext): InteractionResult {
		return tryLightFire(stack, context)
	}

	companion object {
		private val CANT_LIGHT = translate("info.log.cant_light")

		fun tryLightFire(stack: ItemStack, context: UseOnContext): InteractionResult {
			// PASS leaves the click to normal handling. Every later rejection returns SUCCESS
			// instead, so the click is consumed.
			val player = context.player ?: return InteractionResult.PASS
			val item = stack.item

			// Check the firemaking requirements of the tool
			item.toolRequirement?.filter { it.skill == Skills.FIREMAKING }?.let {
				if (!it.checkAndNotify(player)) return InteractionResult.SUCCESS
			}

			val world = context.level
			val pos = context.clickedPos
			// Blocks with no "burn" action are not fuel, so the item does nothing on them.
			val burnRequirements = SkillActions.from("burn", world.getBlockState(pos).block) ?: return InteractionResult.PASS
			val burnTime = burnRequirements.getBurnTime()

			// Check that the block below is solid
			if (!world.getBlockState(pos.below()).material.isSolid) {
				player.sendFailure(CANT_LIGHT)
				return InteractionResult.SUCCESS
			}

			// Check that we meet the requirements
			if (!burnRequirements.checkAndNotify(player)) return InteractionResult.SUCCESS

			val now = player.level.gameTime
			// The stored value is the game time at which the next fire becomes allowed.
			// Requirements are checked first, so a failed check never starts the cooldown.
			if (player.getCooldown("lastFire") <= now) {
				// Post event and check if it was cancelled
				val event = MakeFireEvent(player, world, pos, player.rsmc.skills.getOrNull(Skills.FIREMAKING).getCooldown(SkillActionTimes.MAKE_FIRE))
				// Forge returns true when a listener cancels the event. The cooldown is read back
				// from the event afterwards, so a listener can change the value stored.
				if (MinecraftForge.EVENT_BUS.post(event)) return InteractionResult.SUCCESS

				player.setCooldown("lastFire", now + event.cooldown)
			} else {
				return InteractionResult.SUCCESS
			}

			placeFire(player, world, pos, burnTime)
			stack.hurtAndBreak(1, player) { it.broadcastBreakEvent(context.hand) }

			// If on server complete the action
			if (!world.isClientSide) {
				burnRequirements.onComplete(player)
			}

			return InteractionResult.SUCCESS
		}

		private fun SkillAction.getBurnTime(): Int {
			val level = this.requirements.getRequirement(Skills.FIREMAKING)?.level ?: 0
			// Burn time grows with the firemaking level. Level 30 gives (30 / 15 + 1) * 1200 =
			// 3600, and an action with no firemaking requirement gives 1200.
			return ((level / 15.0 + 1) * 1200).toInt()
		}

		private fun placeFire(player: Player, world: Level, pos: BlockPos, burnTime: Int): Boolean {
			// Flag 2 sends the block change to clients without notifying neighbours.
			world.setBlock(pos, ItemLibrary.bonfire.defaultBlockState(), 2)
			val fire = world.getBlockEntity(pos) as? BlockEntityFire
			if (fire != null) {
				fire.owner = player
				fire.startBurning(burnTime)
			}

			return true
		}
	}

}
