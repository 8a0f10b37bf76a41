/*
 * Creates the two leaves blocks and a farming block for one plant. The full and picked leaves
 * refer to each other, so each is given a function reference to the other rather than the block
 * itself. applyTint is called once per block, with null in the other slot. Breaking either leaves
 * block grants the same farming level and experience.
 */
package com.teltavel.rsmc.library.kit

import com.teltavel.rsmc.block.BlockHarvestLeaves
import com.teltavel.rsmc.block.BlockPickedLeaves
import com.teltavel.rsmc.getValue
import com.teltavel.rsmc.library.item.ItemFactories
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.library.item.colors.delegated.BlockColorDelegate
import com.teltavel.rsmc.library.itemgroup.ItemGroups
import com.teltavel.rsmc.plugins.api.data.builtin
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.action.SkillActions

import net.minecraft.world.level.block.Block
import net.minecraft.world.level.block.state.BlockBehaviour
import net.minecraft.world.level.material.FluidState

class PickablePlant(
    level: Int,
    experience: Double,
    type: String,
    name: String,
    colorHandler: BlockColorDelegate,
    fluidState: FluidState? = null,
    internal val applyTint: (full: Block?, picked: Block?) -> Unit,
) {

    val farming by ItemFactories.farming(
        "block_farming_${type}_$name", colorHandler, ItemFactories.plantProperties, fluidState
    )

    val full: Block by ItemLibrary.block("block_leaves_$name", ItemGroups.farming) {
        // ::picked defers the lookup, so building full does not force picked, which itself reads
        // full.
        BlockHarvestLeaves(ItemFactories.leavesProperties, ::picked)
            .apply { applyTint(this, null) }
    }

    val picked: Block by ItemLibrary.block("block_picked_leaves_$name") {
        // copies the full leaves' properties and enables random ticks
        BlockPickedLeaves(BlockBehaviour.Properties.m_60926_(full).m_60977_(), ::full)
            .apply { applyTint(null, this) }
    }

    init {
        SkillActions.builtin {
            // Both blocks register the same level-and-experience pair under the farming skill.
            breakBlock(full) { plusAssign(Skills.FARMING, level to experience) }
            breakBlock(picked) { plusAssign(Skills.FARMING, level to experience) }
        }
    }
}
