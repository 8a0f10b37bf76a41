/*
 * Decides whether a drop script is valid from stored block placements. The script passes only when
 * the origin position, as a BlockPos, is not in the PlacedBlocks record stored under its key.
 */
package com.teltavel.rsmc.plugins.builtin.block

import com.teltavel.rsmc.codec.singleValue
import com.teltavel.rsmc.droptable.DropScript
import com.teltavel.rsmc.droptable.DropTableContext
import com.teltavel.rsmc.toVec3i
import com.teltavel.rsmc.world.PlacedBlocks
import com.mojang.serialization.Codec
import net.minecraft.core.BlockPos
import net.minecraft.nbt.CompoundTag
import net.minecraft.server.level.ServerLevel

class CheckBlockPlacement(val key: String) : DropScript {
  companion object {
    public val CODEC = singleValue(Codec.STRING, ::CheckBlockPlacement, CheckBlockPlacement::key)
  }

  override fun isValid(context: DropTableContext): Boolean {
    // A missing ServerLevel or a missing origin makes the script invalid rather than letting the
    // drop through.
    val level = context.attacker.f_19853_ as? ServerLevel ?: return false
    val origin = context.origin?.toVec3i() ?: return false
    val pos = BlockPos(origin)
    val placedBlocks = level
      .m_8895_()
      .m_164861_({ PlacedBlocks.load(it as CompoundTag) }, ::PlacedBlocks, key)

    return !placedBlocks.contains(pos)
  }
}
