/*
 * Keeps a treasure trail in the stack's tag: difficulty, current step, total steps and the current
 * clue's name. All three use paths run through useClue. It loads or draws the clue with getClue
 * and runs the clue's check. If the check passes, it either moves to the next step and clears the
 * clue's state, or, on the last step, gives the reward and consumes the scroll. On the client,
 * useClue only reports success and changes nothing.
 */
package com.teltavel.rsmc.item

import com.teltavel.rsmc.droptable.DropTableContext
import com.teltavel.rsmc.droptable.DropTables
import com.teltavel.rsmc.treasuretrails.Clue
import com.teltavel.rsmc.treasuretrails.ClueDifficulties
import com.teltavel.rsmc.treasuretrails.ClueDifficulty
import com.teltavel.rsmc.treasuretrails.Clues
import com.teltavel.rsmc.util.getIntOrNull
import com.teltavel.rsmc.util.getStringOrNull
import com.teltavel.rsmc.util.inventory.PlayerInventoryManager
import com.teltavel.rsmc.util.inventory.addItems
import com.teltavel.rsmc.util.inventory.consumeItem
import com.teltavel.rsmc.util.translate
import net.minecraft.network.chat.Component
import net.minecraft.world.InteractionHand
import net.minecraft.world.InteractionResult
import net.minecraft.world.InteractionResultHolder
import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.entity.player.Player
import net.minecraft.world.item.Item
import net.minecraft.world.item.ItemStack
import net.minecraft.world.item.TooltipFlag
import net.minecraft.world.item.context.UseOnContext
import net.minecraft.world.level.Level

/**
 * A clue scroll of a difficulty ("difficulty" tag): a trail of clues, one after another.
 * Using the scroll (in the air, on a block or on an entity) checks the current clue's scripts;
 * when they pass the next clue is drawn, and after the last step the difficulty's reward is given.
 * The scripts keep their own state on the stack, cleared between steps.
 */
class ItemClueScroll(properties: Properties) : Item(properties) {

    /**
     * Null when the stack has no tag or names an unknown difficulty; getClue then finds no clue,
     * and useClue sends NO_CLUE.
     */
    private fun getDifficulty(stack: ItemStack): ClueDifficulty? =
        stack.m_41783_()?.getStringOrNull(KEY_DIFFICULTY)?.let { ClueDifficulties[it] }

    /** The current clue, drawn (with the trail's length) on first use. */
    private fun getClue(stack: ItemStack, world: Level): Clue? {
        val difficulty = getDifficulty(stack) ?: return null
        val tag = stack.m_41784_()
        // A stored name that no longer resolves falls through, and a fresh clue is drawn over it.
        tag.getStringOrNull(KEY_CLUE)?.let { Clues[it] }?.let { return it }

        // The trail length is drawn once, uniformly in minSteps..max inclusive: with min 3 and max
        // 5, nextInt(3) gives 0..2, so 3..5 steps. If max is below min, max is raised to min so
        // the bound stays positive, giving exactly min steps.
        if (tag.getIntOrNull(KEY_STEPS) == null) {
            val max = difficulty.maxSteps.coerceAtLeast(difficulty.minSteps)
            tag.m_128405_(KEY_STEPS, difficulty.minSteps + world.f_46441_.nextInt(max - difficulty.minSteps + 1))
            tag.m_128405_(KEY_STEP, 0)
        }
        val clue = Clues.getRandomForDifficulty(world.f_46441_, difficulty) ?: return null
        tag.m_128359_(KEY_CLUE, clue.name)
        return clue
    }

    private fun useClue(stack: ItemStack, player: Player, world: Level, use: (Clue) -> Boolean): Boolean {
        if (world.f_46443_) return true
        // With no clue the use fails, and the player is told.
        val clue = getClue(stack, world) ?: return false.also { player.sendRemoteFailure(NO_CLUE) }
        if (!use(clue)) return false

        val tag = stack.m_41784_()
        // Steps count from 0. With 3 steps, two passing clues advance the step to 1 and 2, and the
        // third makes 3 ≥ 3 and completes. The final step is never written because the scroll is
        // consumed.
        val step = tag.m_128451_(KEY_STEP) + 1
        if (step >= tag.m_128451_(KEY_STEPS)) {
            complete(stack, player)
            return true
        }

        // The next clue starts from a clean tag: only the trail itself is kept
        tag.m_128431_().filter { it !in trailKeys }.forEach(tag::m_128473_)
        tag.m_128405_(KEY_STEP, step)
        player.sendRemoteSuccess(NEXT_CLUE)
        return true
    }

    private fun complete(stack: ItemStack, player: Player) {
        // A difficulty with no reward drops gives nothing, but the scroll is still consumed.
        val inv = PlayerInventoryManager(player)
        getDifficulty(stack)?.let { difficulty ->
            inv.addItems(DropTables.getDrops(DropTableContext.create(player), difficulty.reward).orEmpty())
        }
        inv.consumeItem(stack, 1)
        player.sendRemoteSuccess(COMPLETE)
    }

    override fun m_7203_(world: Level, player: Player, hand: InteractionHand): InteractionResultHolder<ItemStack> {
        val stack = player.m_21120_(hand)
        return if (useClue(stack, player, world) { it.use(player, stack, world) }) stack.success else stack.fail
    }

    override fun m_6225_(context: UseOnContext): InteractionResult {
        val player = context.m_43723_() ?: return InteractionResult.PASS
        val world = context.m_43725_()
        val stack = context.m_43722_()
        return if (useClue(stack, player, world) { it.useOnBlock(player, stack, world, context.m_8083_()) }) InteractionResult.SUCCESS
        else InteractionResult.FAIL
    }

    override fun interactLivingEntity(stack: ItemStack, player: Player, target: LivingEntity, hand: InteractionHand): InteractionResult {
        val world = player.f_19853_
        return if (useClue(stack, player, world) { it.useOnEntity(player, stack, world, target) }) InteractionResult.SUCCESS
        else InteractionResult.FAIL
    }

    /**
     * Translates the stack's m_41778_ key plus ".difficulty", with the difficulty's display name
     * as an argument; a scroll without a known difficulty keeps the default name.
     */
    override fun m_7626_(stack: ItemStack): Component =
        getDifficulty(stack)?.let { stack.m_41778_().plus(".difficulty").translate(it.displayName) } ?: super.m_7626_(stack)

    override fun m_7373_(stack: ItemStack, level: Level?, tooltip: MutableList<Component>, flag: TooltipFlag) {
        val steps = stack.m_41783_()?.getIntOrNull(KEY_STEPS) ?: return
        // Shown only once a length is drawn. The step is 1-based, so a fresh trail of 3 reads 1 of
        // 3.
        tooltip.add(translate("tooltip.clue_scroll.step", (stack.m_41783_()?.m_128451_(KEY_STEP) ?: 0) + 1, steps))
    }

    companion object {
        private const val KEY_DIFFICULTY = "difficulty"
        private const val KEY_CLUE = "clue"
        private const val KEY_STEP = "step"
        private const val KEY_STEPS = "steps"
        /**
         * The trail keys survive between steps, while clue and script state are wiped.
         */
        private val trailKeys = setOf(KEY_DIFFICULTY, KEY_STEP, KEY_STEPS)

        private val NO_CLUE = translate("info.clue_scroll.no_clue")
        private val NEXT_CLUE = translate("info.clue_scroll.next")
        private val COMPLETE = translate("info.clue_scroll.complete")
    }
}
