/*
 * Fires projectiles from a held launcher. canUseWeapon lets a shot go ahead only with matching
 * ammunition, createProjectile builds the projectile from that ammunition or falls back to a
 * default entity, and the use method runs the attack through RangedWeaponHelper. Ammunition is
 * read from the ammo slot of the player's equipment inventory, and non-players and creative
 * players need none.
 */
package com.teltavel.rsmc.item

import com.teltavel.rsmc.data.RSMCEquipmentSlot
import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.entity.aiming.AimedProjectileHeading
import com.teltavel.rsmc.entity.projectile.EntityProjectile
import com.teltavel.rsmc.skill.combat.weaponDetails
import com.teltavel.rsmc.util.equipmentSlot
import com.teltavel.rsmc.util.translate
import net.minecraft.world.InteractionHand
import net.minecraft.world.InteractionResultHolder
import net.minecraft.world.entity.EquipmentSlot
import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.entity.player.Player
import net.minecraft.world.item.Item
import net.minecraft.world.item.ItemStack
import net.minecraft.world.level.Level

/**
 * A bow or crossbow: shoots the [projectileType] ammunition worn in the ammo slot
 * (mobs need none) at [velocity], once per [attackTime] ticks.
 */
open class ItemProjectileLauncher(
    properties: Properties,
    val projectileType: ProjectileType,
    private val velocity: Float,
    private val attackTime: () -> Int
) : Item(properties), RangedWeapon {

    /**
     * attackTime is a function, so it is read again on every call.
     */
    override fun getAttackTime(stack: ItemStack) = attackTime()

    override fun getVelocity() = velocity

    private fun getAmmo(player: Player): ItemStack = player.rsmc.equipment.inventory.m_8020_(RSMCEquipmentSlot.AMMO.ordinal)

    private fun isMatchingAmmo(stack: ItemStack) = !stack.m_41619_() && (stack.m_41720_() as? ItemAmmo)?.projectileType == projectileType

    override fun canUseWeapon(stack: ItemStack, world: Level, entity: LivingEntity): Boolean {
        // Non-players and creative players always pass. For anyone else, a missing or mismatched
        // ammo stack sends a failure message and blocks the shot.
        if (entity !is Player || entity.m_7500_()) return true
        if (isMatchingAmmo(getAmmo(entity))) return true
        entity.sendFailure(NO_AMMO)
        return false
    }

    override fun createProjectile(world: Level, entity: LivingEntity): EntityProjectile? {
        // A player's matching ammo makes its own entity. Mobs, players without matching ammo, and
        // ammo whose createEntity gives null all fall back to the projectile type's default
        // entity.
        val ammo = (entity as? Player)?.let(::getAmmo)?.takeIf(::isMatchingAmmo)
        return (ammo?.m_41720_() as? ItemAmmo)?.createEntity(world, entity)
            ?: RangedWeaponHelper.createProjectileEntity(projectileType.entityType(), world, entity, 0xFFFFFF, false)
    }

    override fun m_7203_(level: Level, player: Player, hand: InteractionHand): InteractionResultHolder<ItemStack> {
        val stack = player.m_21120_(hand)
        // Use from any hand other than the preferred one returns pass.
        if (stack.weaponDetails?.preferredHand != hand) return stack.pass

        if (!RangedWeaponHelper.useAttack(stack, player, level, AimedProjectileHeading)) return stack.fail

        // Held items lose durability only after a successful attack, and only when not client
        // side; onPlayerUse then runs on both sides.
        if (!level.f_46443_) {
            player.rsmc.equipment.damageHeldItems(1, player, hand)
        }

        RangedWeaponHelper.onPlayerUse(this, player, ::getAmmo)
        return stack.success
    }

    override fun getEquipmentSlot(stack: ItemStack): EquipmentSlot? = stack.weaponDetails?.preferredHand?.equipmentSlot

    override fun isBookEnchantable(stack: ItemStack, book: ItemStack) = false

    companion object {
        private val NO_AMMO = translate("info.ranged.no_ammo")
    }
}
