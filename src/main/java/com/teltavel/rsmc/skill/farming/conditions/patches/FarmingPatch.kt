package com.teltavel.rsmc.skill.farming.conditions.patches

import com.teltavel.rsmc.skill.farming.conditions.FarmingCondition
import com.teltavel.rsmc.util.translate
import net.minecraft.core.BlockPos
import net.minecraft.network.chat.Component
import net.minecraft.world.level.Level

/**
 * The room a grown plant takes: [height] blocks above the plant and [radius] blocks around them must be free.
 */
open class FarmingPatch(val name: String, private val height: Int, private val radius: Int) : FarmingCondition {
    override val description: Component get() = translate("guide.farming.patch.$name")

    override fun isValid(world: Level, pos: BlockPos): Boolean {
        for (y in 1..height) for (x in -radius..radius) for (z in -radius..radius) {
            if (!isFree(world, pos.offset(x, y, z))) return false
        }
        return true
    }

    protected open fun isFree(world: Level, pos: BlockPos): Boolean = world.getBlockState(pos).isAir
}
