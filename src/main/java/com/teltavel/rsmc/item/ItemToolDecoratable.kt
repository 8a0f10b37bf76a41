/*
 * Defines a tiered tool whose digging speed and correct-tool check both come from the isEffective
 * predicate and whose tool actions come from the given set. It takes decoration layers, and its
 * tag is passed through migrateDecorationTags.
 */
package com.teltavel.rsmc.item

import com.teltavel.rsmc.block.HarvestTool
import net.minecraft.core.BlockPos
import net.minecraft.nbt.CompoundTag
import net.minecraft.world.entity.EquipmentSlot
import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.item.Item
import net.minecraft.world.item.ItemStack
import net.minecraft.world.item.Tier
import net.minecraft.world.item.TieredItem
import net.minecraft.world.level.Level
import net.minecraft.world.level.block.state.BlockState
import net.minecraftforge.common.ToolAction

/**
 * A mining tool of a tier: fast on the blocks [isEffective] accepts, able to do [actions],
 * harvesting as [harvestTool]; made from [baseItem] and decoratable.
 */
open class ItemToolDecoratable(
    tier: Tier,
    properties: Properties,
    val harvestTool: HarvestTool,
    private val actions: Set<ToolAction>,
    private val baseItem: Item?,
    private val isEffective: (BlockState) -> Boolean
) : TieredItem(tier, properties), DecoratableItem {

    override fun getBaseItem(stack: ItemStack) = baseItem

    /**
     * Effective blocks dig at the tier's speed and all others at 1. For example, a tier with speed
     * 6 digs an effective block six times as fast.
     */
    override fun m_8102_(stack: ItemStack, state: BlockState) = if (isEffective(state)) getTier().m_6624_() else 1f

    override fun m_8096_(state: BlockState) = isEffective(state)

    override fun canPerformAction(stack: ItemStack, toolAction: ToolAction) = toolAction in actions

    /**
     * Unlike the melee weapon, a tool wears by two per hit and by one per block.
     */
    override fun m_7579_(stack: ItemStack, target: LivingEntity, attacker: LivingEntity): Boolean {
        stack.m_41622_(2, attacker) { it.m_21166_(EquipmentSlot.MAINHAND) }
        return true
    }

    /**
     * Blocks with a destroy speed of 0 cause no wear, and wear is applied only when not client
     * side.
     */
    override fun m_6813_(stack: ItemStack, level: Level, state: BlockState, pos: BlockPos, entity: LivingEntity): Boolean {
        if (!level.f_46443_ && state.m_60800_(level, pos) != 0f) {
            stack.m_41622_(1, entity) { it.m_21166_(EquipmentSlot.MAINHAND) }
        }
        return true
    }

    override fun m_142312_(tag: CompoundTag) = migrateDecorationTags(tag)

    override fun isBookEnchantable(stack: ItemStack, book: ItemStack) = false
}
