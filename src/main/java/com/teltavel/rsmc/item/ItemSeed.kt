/*
 * Plants a seed: it finds the plant data whose seed is this item, places that plant's farming
 * block above the clicked block, and has the block entity record the planter.
 */
package com.teltavel.rsmc.item

import com.teltavel.rsmc.block.tileentity.BlockEntityFarming
import com.teltavel.rsmc.event.skill.PlantSeedEvent
import com.teltavel.rsmc.skill.action.SkillAction
import com.teltavel.rsmc.skill.action.SkillActions
import com.teltavel.rsmc.skill.farming.data.PlantDatas
import com.teltavel.rsmc.skill.isCreative
import net.minecraft.world.InteractionResult
import net.minecraft.world.item.Item
import net.minecraft.world.item.context.UseOnContext
import net.minecraftforge.common.MinecraftForge

/** A seed, planted in a farming patch by the "seed.<name>" skill action. */
class ItemSeed(properties: Properties) : Item(properties) {
    /**
     * Looked up on every access; a seed with no "seed" action uses the empty action.
     */
    private val plantAction: SkillAction get() = SkillActions.from("seed", this) ?: SkillAction.empty

    // Plants the seed's farming block on the clicked soil; the planter owns it
    override fun m_6225_(context: UseOnContext): InteractionResult {
        val player = context.m_43723_() ?: return InteractionResult.PASS
        val world = context.m_43725_()
        // A seed with no plant data does nothing.
        val plant = PlantDatas.all.firstOrNull { it.seed == this } ?: return InteractionResult.PASS
        val pos = context.m_8083_().m_7494_()
        val state = plant.farming.m_49966_()
        // The space above must be empty and the farming block must be able to survive there.
        if (!world.isEmptyBlock(pos) || !state.m_60710_(world, pos)) return InteractionResult.PASS
        // The skill check comes before the event is posted, so a player who lacks access is told
        // why and the event never fires.
        if (!plantAction.checkAndNotify(player)) return InteractionResult.FAIL
        val stack = context.m_43722_()
        // A cancelled PlantSeedEvent fails the use before anything changes.
        if (MinecraftForge.EVENT_BUS.post(PlantSeedEvent(player, world, pos, stack))) return InteractionResult.FAIL

        if (!world.f_46443_) {
            world.m_7731_(pos, state, 11)
            (world.m_7702_(pos) as? BlockEntityFarming)?.init(player)
            plantAction.onComplete(player)
            // Creative players keep the seed.
            if (!player.isCreative) stack.shrink(1)
        }
        return InteractionResult.SUCCESS
    }
}
