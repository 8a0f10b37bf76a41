/*
 * A spell script that, when the spell hits an item entity, moves that entity's item stack into the
 * casting player's inventory and removes the entity. Hits on any other entity return false. Block
 * hits return false for the listed thin block types and true for every other block.
 */
package com.teltavel.rsmc.plugins.builtin.spells.standard.scripts

import com.teltavel.rsmc.magic.spell.SpellContext
import com.teltavel.rsmc.magic.spell.SpellScript
import com.teltavel.rsmc.util.inventory.InventoryManager
import com.teltavel.rsmc.util.inventory.PlayerInventoryManager
import net.minecraft.core.BlockPos
import net.minecraft.world.entity.Entity
import net.minecraft.world.entity.item.ItemEntity
import net.minecraft.world.level.block.FenceBlock
import net.minecraft.world.level.block.IronBarsBlock
import net.minecraft.world.level.block.SugarCaneBlock
import net.minecraft.world.level.block.TwistingVinesBlock
import net.minecraft.world.level.block.VineBlock
import net.minecraft.world.level.block.WeepingVinesBlock

class TelekineticGrab : SpellScript {
  override fun onImpactEntity(context: SpellContext, target: Entity): Boolean {
    // With no player in the context there is no inventory to fill, so the hit reports false at
    // once.
    val caster = context.player ?: return false

    if (target is ItemEntity) {
      // Only the server side adds the item and kills the entity. On the client this branch is
      // skipped, but the hit still returns true.
      if (!context.world.isClientSide) {
        val manager: InventoryManager = PlayerInventoryManager(caster)
        manager.addItem(target.item)
        target.kill()
      }
      return true
    }

    return false
  }

  override fun onImpactBlock(context: SpellContext, pos: BlockPos): Boolean {
    // Thin blocks such as bars, fences, vines and sugar cane report false
    return when (context.world.getBlockState(pos).block) {
      is IronBarsBlock, is FenceBlock, is TwistingVinesBlock, is VineBlock, is SugarCaneBlock, is WeepingVinesBlock -> false
      else -> true
    }
  }
}
