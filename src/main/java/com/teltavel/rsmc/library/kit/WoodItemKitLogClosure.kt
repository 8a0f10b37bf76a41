package com.teltavel.rsmc.library.kit

import com.teltavel.rsmc.block.BlockLog
import com.teltavel.rsmc.eventhandler.legacy
import com.teltavel.rsmc.library.tint
import net.minecraft.world.level.block.Block

// A log (or wood) of the kit, also known by its old generated name
internal class WoodItemKitLogClosure(
    private val kit: WoodItemKit,
    private val strippedBlock: (() -> Block)?,
    private val legacy: String
) : () -> BlockLog {
    override fun invoke(): BlockLog {
        val block = BlockLog(logProps(kit.material, kit.hardness), kit.particles, strippedBlock).tint(kit.colors.first)
        block legacy legacy
        return block
    }
}
