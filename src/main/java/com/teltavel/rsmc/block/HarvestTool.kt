package com.teltavel.rsmc.block

import net.minecraft.world.level.block.Block

/** The kind of tool that harvests a block and the least harvest level it needs. */
data class HarvestTool(val type: Type, val level: Int) {

    enum class Type { AXE, HOE, PICKAXE, SHOVEL, ADZE }

    companion object {
        private val blocks = HashMap<Block, HarvestTool>()

        /** The tool the block asks for, if it was given one. */
        fun of(block: Block): HarvestTool? = blocks[block]

        internal fun set(block: Block, tool: HarvestTool) {
            blocks[block] = tool
        }
    }
}

/** Marks the block as harvested by a tool of that type and at least that level. */
fun <T : Block> T.harvestTool(type: HarvestTool.Type, level: Int = 0): T = also { HarvestTool.set(it, HarvestTool(type, level)) }
