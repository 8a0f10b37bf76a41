package com.teltavel.rsmc.item

import com.teltavel.rsmc.block.HarvestTool
import com.teltavel.rsmc.droptable.DropSource
import com.teltavel.rsmc.event.CleanDropsEvent
import com.teltavel.rsmc.skill.action.SkillActions
import net.minecraft.world.item.Tier
import net.minecraft.world.level.block.state.BlockState
import net.minecraftforge.common.ToolAction

/**
 * The inferno adze: a hatchet and pickaxe in one that burns the resources it gathers,
 * giving the "bonfire" experience of each burnable drop instead of the drop itself.
 */
class ItemInfernoAdze(
    tier: Tier,
    properties: Properties,
    harvestTool: HarvestTool,
    actions: Set<ToolAction>,
    isEffective: (BlockState) -> Boolean
) : ItemToolDecoratable(tier, properties, harvestTool, actions, null, isEffective), DropCleaner {

    override fun clean(event: CleanDropsEvent): Boolean {
        if (event.context.source != DropSource.RESOURCE) return false
        val entity = event.entityLiving
        if (entity.m_21205_().m_41720_() != this) return false

        val burnt = event.items.mapNotNull { stack ->
            val action = SkillActions.from("bonfire", stack.m_41720_()) ?: return@mapNotNull null
            if (!action.canAccess(entity)) return@mapNotNull null
            stack to action
        }
        if (burnt.isEmpty()) return false

        for ((stack, action) in burnt) {
            action.onComplete(entity, stack.m_41613_())
            event.items.remove(stack)
        }
        return true
    }
}
