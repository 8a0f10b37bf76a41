/*
 * Works out the drops for a broken block on a server level and delivers them. When a player broke
 * the block, AutoInjectHarvest listeners may edit the drops before PlayerInventoryManager adds
 * them to that player's inventory. Any other breaker, or none, gets each stack spawned at the
 * position through Block.m_49840_. The state's m_60612_ runs last with the tool stack.
 */
@file:JvmName("MixinBlockLogic")

package com.teltavel.rsmc.mixinlogic

import com.teltavel.rsmc.droptable.dropTable
import com.teltavel.rsmc.droptable.drops
import com.teltavel.rsmc.event.AutoInjectHarvest
import com.teltavel.rsmc.item.stack
import com.teltavel.rsmc.toVec3
import com.teltavel.rsmc.util.inventory.PlayerInventoryManager
import com.teltavel.rsmc.util.inventory.addItems

import net.minecraft.core.BlockPos
import net.minecraft.server.level.ServerLevel
import net.minecraft.world.entity.Entity
import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.entity.player.Player
import net.minecraft.world.item.ItemStack
import net.minecraft.world.level.Level
import net.minecraft.world.level.block.Block
import net.minecraft.world.level.block.entity.BlockEntity
import net.minecraft.world.level.block.state.BlockState
import net.minecraft.world.level.storage.loot.BuiltInLootTables
import net.minecraftforge.common.MinecraftForge

fun dropResources(
    state: BlockState,
    level: Level,
    pos: BlockPos,
    blockEntity: BlockEntity?,
    entity: Entity?,
    stack: ItemStack
) {
    val sLevel = level as? ServerLevel ?: return

    val dt = state.dropTable()
    // Each source is tried in turn while the result is null: first the drop table, when the
    // breaker is living and the state has one. Next comes the block's own stack, when its loot
    // table is BuiltInLootTables.f_78712_, and last Block.m_49874_.
    val drops = (entity as? LivingEntity)?.let { dt?.drops(it, pos.toVec3()) }
        ?: if (state.m_60734_().m_60589_() == BuiltInLootTables.f_78712_) listOf(state.m_60734_().stack()) else null
        ?: Block.m_49874_(state, sLevel, pos, blockEntity, entity, stack)

    val player = entity as? Player
    if (player != null) {
        // Listeners may change the drops before they are put into the player's inventory
        val e = AutoInjectHarvest(level, pos, state, drops.toMutableList(), player)
        MinecraftForge.EVENT_BUS.post(e)
        PlayerInventoryManager(player).addItems(e.drops)
    } else {
        drops.forEach { Block.m_49840_(level, pos, it) }
    }

    state.m_60612_(sLevel, pos, stack)
}
