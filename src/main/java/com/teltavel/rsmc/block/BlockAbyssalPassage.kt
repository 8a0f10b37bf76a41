package com.teltavel.rsmc.block

import com.teltavel.rsmc.skill.Skills
import net.minecraft.world.entity.player.Player
import net.minecraft.world.level.block.state.BlockBehaviour

/** The open passage through the abyss's ring: anyone gets through. */
class BlockAbyssalPassage(properties: BlockBehaviour.Properties) :
    BlockAbyssal(properties, true, "passage", Skills::AGILITY) {

    override fun succeeds(player: Player) = true
}
