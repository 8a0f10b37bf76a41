/*
 * Holds the shared firing logic for RangedWeapon items and their ammunition. useAttack checks
 * equipment requirements, the weapon's own test and a "lastAttack" cooldown, then spawns the
 * projectile on the server only and plays the shot sound. onPlayerUse records the use and may
 * consume ammo, then tells the client. createProjectileEntity builds a projectile at the shooter's
 * eye level.
 */
package com.teltavel.rsmc.item

import com.teltavel.rsmc.data.useCooldown
import com.teltavel.rsmc.entity.aiming.AimingStrategy
import com.teltavel.rsmc.entity.projectile.EntityProjectile
import com.teltavel.rsmc.packets.ConsumeStackMessage
import com.teltavel.rsmc.packets.RSMCPacketHandler
import com.teltavel.rsmc.skill.checkAndNotify
import com.teltavel.rsmc.skill.combat.equipmentDetails

import net.minecraft.server.level.ServerPlayer
import net.minecraft.sounds.SoundEvents
import net.minecraft.sounds.SoundSource
import net.minecraft.stats.Stats
import net.minecraft.world.entity.EntityType
import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.entity.player.Player
import net.minecraft.world.item.Item
import net.minecraft.world.item.ItemStack
import net.minecraft.world.level.Level
import net.minecraftforge.network.PacketDistributor

object RangedWeaponHelper {

	fun useAttack(stack: ItemStack, entity: LivingEntity, world: Level, heading: AimingStrategy): Boolean {
		val weapon = stack.item as? RangedWeapon ?: return false

		// Check that requirements are met if has equipment details
		stack.equipmentDetails?.getEquipRequirements(stack)?.let { if (!it.checkAndNotify(entity)) return false }

		if (!weapon.canUseWeapon(stack, world, entity)) return false

		val attackTime = weapon.getAttackTime(stack)
		// A true result means the attack is still cooling down, so nothing fires.
		if (entity.useCooldown("lastAttack", attackTime)) return false

		if (!world.isClientSide) {
			val projectile = weapon.createProjectile(world, entity)
			if (projectile != null) {
				projectile.shoot(entity, heading, weapon.getVelocity(), 0.1f)
				world.addFreshEntity(projectile)
			}
		}

		entity.apply {
			// Passing the player as the source leaves them out of the broadcast, because their own
			// client plays the sound. Pitch runs from 1/1.6 + 0.5 = 1.125 to 1/1.2 + 0.5 ≈ 1.33.
			world.playSound(
				if (this is Player) this else null,
				x,
				y,
				z,
				SoundEvents.ARROW_SHOOT,
				SoundSource.PLAYERS,
				1.0f,
				1.0f / (random.nextFloat() * 0.4f + 1.2f) + 0.5f
			)
		}

		return true
	}

	fun onPlayerUse(item: Item, player: Player, getStack: (player: Player) -> ItemStack) {
		player.awardStat(Stats.ITEM_USED.get(item))

		// Randomly decrease the ammo count
		if (player.isCreative) return
		if (player.level.isClientSide) return
		// Half of all server-side uses keep their ammo.
		if (player.random.nextDouble() < 0.5) return

		getStack(player).let { it.count -= 1 }
		// The cast holds because client-side calls returned above. The client is told of the
		// one-item decrement for the stack that getStack selects.
		RSMCPacketHandler.send(
			PacketDistributor.PLAYER.with { player as ServerPlayer },
			ConsumeStackMessage(1, getStack)
		)
	}

	fun createProjectileEntity(
		projectileType: EntityType<EntityProjectile>,
		level: Level,
		entity: LivingEntity,
		color: Int,
		includeAmmo: Boolean
	): EntityProjectile? {
		// create returns null when the entity cannot be made, and that null is passed back to the
		// caller.
		val projectileEntity = projectileType.create(level)
		if (projectileEntity != null) {
			// The projectile starts at the shooter's eye height rather than at its feet.
			projectileEntity.setPos(entity.x, entity.y + entity.eyeHeight, entity.z)
			projectileEntity.setOwner(entity)
			projectileEntity.color = color
		}

		return projectileEntity
	}
}
