/*
 * Makes a melee weapon act like a sword for wear, digging speed and harvesting, and equips it in
 * the hand its weapon details prefer.
 */
package com.teltavel.rsmc.item

import com.teltavel.rsmc.skill.combat.weaponDetails
import com.teltavel.rsmc.util.equipmentSlot
import net.minecraft.core.BlockPos
import net.minecraft.tags.BlockTags
import net.minecraft.world.entity.EquipmentSlot
import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.entity.player.Player
import net.minecraft.world.item.Item
import net.minecraft.world.item.ItemStack
import net.minecraft.world.level.Level
import net.minecraft.world.level.block.Blocks
import net.minecraft.world.level.block.state.BlockState
import net.minecraft.world.level.material.Material
import net.minecraftforge.common.ToolAction
import net.minecraftforge.common.ToolActions

/** A melee weapon: worn by hits and by breaking blocks, cuts cobwebs and plants like a sword, held in its preferred hand. */
open class ItemMeleeWeapon(properties: Properties) : Item(properties) {

    /**
     * Each hit costs one durability, and the callback reports the break for the main hand when the
     * item wears out.
     */
    override fun m_7579_(stack: ItemStack, target: LivingEntity, attacker: LivingEntity): Boolean {
        stack.m_41622_(1, attacker) { it.m_21166_(EquipmentSlot.MAINHAND) }
        return true
    }

    /**
     * Breaking a block costs two durability, and only when not client side. Blocks with a destroy
     * speed of 0 cost nothing.
     */
    override fun m_6813_(stack: ItemStack, world: Level, state: BlockState, pos: BlockPos, entity: LivingEntity): Boolean {
        if (!world.f_46443_ && state.m_60800_(world, pos) != 0f) {
            stack.m_41622_(2, entity) { it.m_21166_(EquipmentSlot.MAINHAND) }
        }
        return true
    }

    /**
     * Creative players cannot break blocks with it.
     */
    override fun m_6777_(state: BlockState, level: Level, pos: BlockPos, player: Player) = !player.m_7500_()

    /**
     * The one block it is correct for digs at 15, blocks in the tag and the three listed materials
     * at 1.5, and everything else at 1.
     */
    override fun m_8102_(stack: ItemStack, state: BlockState): Float = when {
        state.m_60713_(Blocks.f_50033_) -> 15f
        state.m_204336_(BlockTags.f_13035_) -> 1.5f
        else -> when (state.m_60767_()) {
            Material.f_76300_, Material.f_76302_, Material.f_76285_ -> 1.5f
            else -> 1f
        }
    }

    override fun m_8096_(state: BlockState) = state.m_60713_(Blocks.f_50033_)

    /**
     * Sword digging is the only tool action it can perform.
     */
    override fun canPerformAction(stack: ItemStack, toolAction: ToolAction) = ToolActions.SWORD_DIG == toolAction

    override fun getEquipmentSlot(stack: ItemStack): EquipmentSlot? = stack.weaponDetails?.preferredHand?.equipmentSlot

    override fun isBookEnchantable(stack: ItemStack, book: ItemStack) = false
}
