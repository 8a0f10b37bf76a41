/*
 * Describes one vanilla tree's blocks as an item kit and, on construction, registers value
 * formulas for its logs, woods and plank-based items plus skill actions for its log-like blocks.
 * Every value derives from the common log value scaled by the builtin multiplier, and the planks
 * value then feeds the fence, fence gate, sign and boat formulas.
 */
package com.teltavel.rsmc.library.kit

import com.teltavel.rsmc.item.data.value.ItemValues
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.plugins.api.data.builtin
import com.teltavel.rsmc.plugins.builtin.values.BuiltinValues
import com.teltavel.rsmc.skill.action.SkillActions
import com.teltavel.rsmc.util.fence
import com.teltavel.rsmc.util.fenceGate
import com.teltavel.rsmc.util.sign

import net.minecraft.data.BlockFamily
import net.minecraft.world.item.Item
import net.minecraft.world.item.Items
import net.minecraft.world.level.block.Block

class VanillaWoodKit(
  name: String,
  val log: Block,
  val sapling: Block,
  val wood: Block,
  val strippedLog: Block,
  val strippedWood: Block,
  val family: BlockFamily,
  val boat: Item? = null
) : ItemKit(name, 1f),
  ResourceSpiritProvider {
  override val spiritsRequired = ItemLibrary.wood.common.spiritsRequired

  val planks: Block get() = family.m_175951_()

  val logLike: List<Block> get() = listOf(log, strippedLog, wood, strippedWood)

  override val resourceItem: Block get() = log

  init {
    ItemValues.builtin {
      log += ItemLibrary.wood.common.log
      val multiplier = BuiltinValues.getMultiplier()
      // Wood is valued at four thirds of the log times the multiplier; with multiplier 1 and a log
      // worth 3, wood gets 4.
      wood += log * 4 * multiplier / 3
      strippedLog += log
      strippedWood += strippedLog * 4 * multiplier / 3

      with(family) {
        // Planks take a quarter of the log value times the multiplier, and the formulas below
        // build on it.
        m_175951_().plusAssign(log * multiplier / 4)

        fenceGate += (m_175951_() * 2 + Items.f_42398_ * 4) * multiplier
        fence += (m_175951_() * 4 + Items.f_42398_ * 2) * multiplier / 3
        sign += (m_175951_() * 6 + Items.f_42398_) * multiplier / 3
        boat += m_175951_() * 5 * multiplier
      }
    }

    SkillActions.builtin {
      val kit = this@VanillaWoodKit
      // Logs and stripped logs go in the first list, and their wood forms in the second.
      with(ItemLibrary.wood.common) { doSkillActions(listOf(kit.log, kit.strippedLog), listOf(kit.wood, kit.strippedWood)) }
    }
  }
}
