/*
 * Throwable ranged weapon that plugs its velocity, attack time and projectile factory into the
 * RangedWeapon contract and leaves the attack itself to RangedWeaponHelper. The attack time and
 * entity type are lambdas invoked on every call rather than fixed at construction. Using the item
 * in its preferred hand fires an aimed projectile and wears the held item by one point when
 * f_46443_ is false. It then runs the helper's after-use step.
 */
package com.teltavel.rsmc.item

import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.entity.aiming.AimedProjectileHeading
import com.teltavel.rsmc.entity.projectile.EntityProjectile
import com.teltavel.rsmc.skill.combat.weaponDetails

import net.minecraft.world.InteractionHand
import net.minecraft.world.InteractionResultHolder
import net.minecraft.world.entity.EntityType
import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.entity.player.Player
import net.minecraft.world.item.Item
import net.minecraft.world.item.Item.Properties
import net.minecraft.world.item.ItemStack
import net.minecraft.world.level.Level

class ItemThrown(
    properties: Properties,
    private val color: Int,
    private val attackTime: () -> Int,
    private val entityType: () -> EntityType<EntityProjectile>
) : Item(properties), RangedWeapon {

    /**
     * Velocity for expected projectile
     */
    private val velocity = 2f

    override fun getAttackTime(stack: ItemStack): Int {
        return attackTime.invoke()
    }

    override fun getVelocity(): Float {
        return velocity
    }

    override fun canUseWeapon(stack: ItemStack, world: Level, entity: LivingEntity): Boolean {
        // No ammunition or other condition is checked, so the weapon is always usable.
        return true
    }

    override fun createProjectile(world: Level, entity: LivingEntity): EntityProjectile? {
        // Each call asks entityType for a fresh type and passes this item's colour with false as
        // the helper's last argument.
        return RangedWeaponHelper.createProjectileEntity(entityType.invoke(), world, entity, color, false)
    }

    override fun m_7203_(level: Level, player: Player, hand: InteractionHand): InteractionResultHolder<ItemStack> {
        val stack = player.m_21120_(hand)
        val weaponDetails = stack.weaponDetails
        // Unlike the staff, a wrong or missing hand returns pass instead of fail.
        if (weaponDetails?.preferredHand != hand) return stack.pass

        val success = RangedWeaponHelper.useAttack(stack, player, level, AimedProjectileHeading)
        // A failed attack stops here, so neither damage nor the after-use step happens.
        if (!success) return stack.fail

        if (!level.f_46443_) {
            // Durability loss is applied only when f_46443_ is false.
            player.rsmc.equipment.damageHeldItems(1, player, hand)
        }

        // Runs after the damage step, with a closure that carries the hand that was used.
        RangedWeaponHelper.onPlayerUse(this, player, ItemThrownUseClosure(hand))
        return stack.success
    }

}
