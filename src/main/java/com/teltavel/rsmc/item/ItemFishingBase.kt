/*
 * Handles using a fishing item. It traces a ray that stops at source fluid blocks and looks up
 * FishingRecipes for the block hit and the held stack. It then keeps only the recipes whose
 * requirements the player meets and rolls a DropTable of their outputs into the inventory. A
 * per-player cooldown stored under "lastFishCatch" gates a CatchFishEvent posted on the Forge bus,
 * and the event's attempts and cooldown are read only after listeners have seen it. Checks run in
 * a fixed order, and the first one to fail returns the stack as failed.
 */
package com.teltavel.rsmc.item

import com.teltavel.rsmc.data.getCooldown
import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.data.setCooldown
import com.teltavel.rsmc.droptable.DropSource
import com.teltavel.rsmc.droptable.DropTable
import com.teltavel.rsmc.droptable.DropTableContext
import com.teltavel.rsmc.droptable.DropTables
import com.teltavel.rsmc.droptable.drops
import com.teltavel.rsmc.event.skill.CatchFishEvent
import com.teltavel.rsmc.recipe.fishing.FishingRecipe
import com.teltavel.rsmc.recipe.fishing.FishingRecipes
import com.teltavel.rsmc.skill.SkillActionTimes
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.canAccess
import com.teltavel.rsmc.skill.getCooldown
import com.teltavel.rsmc.skill.combat.CombatCalculator
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStat
import com.teltavel.rsmc.util.toIndexedList
import com.teltavel.rsmc.util.translate
import com.teltavel.rsmc.util.inventory.PlayerInventoryManager
import com.teltavel.rsmc.util.inventory.addItems
import kotlin.math.pow
import net.minecraft.world.InteractionHand
import net.minecraft.world.InteractionResultHolder
import net.minecraft.world.entity.player.Player
import net.minecraft.world.item.Item
import net.minecraft.world.item.ItemStack
import net.minecraft.world.level.ClipContext
import net.minecraft.world.level.Level
import net.minecraft.world.phys.HitResult
import net.minecraftforge.common.MinecraftForge

class ItemFishingBase(properties: Item.Properties) : Item(properties) {
    override fun m_7203_(world: Level, player: Player, hand: InteractionHand): InteractionResultHolder<ItemStack> {
        val stack = player.m_21120_(hand)
        val hitResult = Item.m_41435_(world, player, ClipContext.Fluid.SOURCE_ONLY)
        // Anything other than a block hit, such as a miss, fails without sending a message.
        if (hitResult.m_6662_() != HitResult.Type.BLOCK) return stack.fail
        val pos = hitResult.m_82425_()

        val possibleCatches = FishingRecipes.getCatchesFor(world, pos, stack)
        if (possibleCatches.isEmpty()) {
            player.sendFailure(CANT_USE_HERE)
            return stack.fail
        }

        // A player without a fishing skill entry counts as level 0, which makes skillE and
        // effectiveness 0.
        val skill = player.rsmc.skills.getOrNull(Skills.FISHING)
        val level = skill?.effectiveLevel ?: 0
        // Example: level 100 gives 0.5 and level 200 gives 1.0.
        val skillE = level / 200f // Divide by 200 so somebody with 200 fishing = 100%
        // Each point of fishing equipment bonus multiplies by 1.01, so a bonus of 10 gives about
        // 1.105. A negative bonus shrinks the factor toward zero but keeps it positive.
        val bonusE = 1.01.pow(CombatCalculator.getStatBonus(player, Skills.FISHING as EquipmentStat, false)).toFloat()

        // With level 100 and a bonus of 10, effectiveness is about 0.5 * 1.105 = 0.55. The clamp
        // only matters if effectiveLevel is negative.
        val effectiveness = (skillE * bonusE).coerceAtLeast(0f)
        val context = DropTableContext.create(player, effectiveness = effectiveness, source = DropSource.RESOURCE)

        val itemsPlayerCanCatch = possibleCatches.filter { it.requirements.canAccess(player) }

        // A separate message tells a spot with catches the player cannot reach yet apart from a
        // spot with no catches at all.
        if (itemsPlayerCanCatch.isEmpty()) {
            player.sendFailure(CANT_CATCH_HERE)
            return stack.fail
        }

        val itemsCaught = itemsPlayerCanCatch.map(FishingRecipe::output)

        val inv = PlayerInventoryManager(player)

        // This runs before the cooldown block, so a full inventory never starts a cooldown.
        if (!inv.hasEmptySlots) {
            player.sendFailure(INVENTORY_FULL)
            return stack.fail
        }

        // No event while the cooldown runs or when the event is cancelled
        val key = "lastFishCatch"
        val now = player.f_19853_.m_46467_()
        // The cooldown is an absolute game time, and while it lies in the future no event is made.
        // attempts is 1 + level / 50 with integer division, so levels 0 to 49 give 1, 99 gives 2
        // and 150 gives 4.
        val event = if (player.getCooldown(key) > now) null else {
            val attempts = 1 + level / 50
            // skill may be null here, so getCooldown is called on a nullable receiver.
            val event = CatchFishEvent(player, attempts, skill.getCooldown(SkillActionTimes.FISHING))
            // post returns true for a cancelled event, and in that case no cooldown is set.
            if (MinecraftForge.EVENT_BUS.post(event)) null else {
                // event.cooldown is read after posting, so the value left by listeners decides
                // when the next catch may happen.
                player.setCooldown(key, now + event.cooldown)
                event
            }
        }

        if (event == null) return stack.fail
        // Where f_46443_ is true, success is reported without rolling drops, but the cooldown
        // above has already been set.
        if (world.f_46443_) return stack.success

        // The table holds every reachable output indexed in order and is drawn event.attempts
        // times.
        val drop = DropTable(itemsCaught.toIndexedList()).drops(event.attempts)

        // A null result is treated as no drops, and by this point the cooldown is already spent.
        val dropTableItems = DropTables.getDrops(context, drop) ?: emptyList()
        if (dropTableItems.isEmpty()) {
            player.sendRemoteFailure(FAILURE)
            return stack.fail
        }

        inv.addItems(dropTableItems)
        return stack.success
    }

    companion object {
        private val CANT_USE_HERE = translate("info.fishing.cant_use_here")
        private val INVENTORY_FULL = translate("info.inventory.full")
        private val CANT_CATCH_HERE = translate("info.fishing.cant_catch_here")
        private val FAILURE = translate("info.fishing.failure")
    }
}
