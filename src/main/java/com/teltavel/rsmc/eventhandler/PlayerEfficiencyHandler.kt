/*
 * Restricts block breaking, break speed and block placement for non-creative players by skill
 * requirements and house (POH) ownership. Left-click and break-speed handlers check the held
 * tool's and the block's requirements; break-speed also cancels on any unmet requirement and
 * scales speed by the effectiveness of skills shared by tool and block. Placement runs in two
 * phases: prePlace checks requirements and nail stock before the right-click goes through, then
 * postPlace posts a ConstructionEvent, consumes the resulting nails and calls applyAll on the
 * construction requirements. Shared state is limited to the building flag and two translated
 * messages.
 */
package com.teltavel.rsmc.eventhandler

import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.event.post
import com.teltavel.rsmc.event.skill.ConstructionEvent
import com.teltavel.rsmc.item.breakRequirement
import com.teltavel.rsmc.item.construction
import com.teltavel.rsmc.item.toolRequirement
import com.teltavel.rsmc.item.sendFailure
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.skill.SkillData
import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.skill.applyAll
import com.teltavel.rsmc.skill.canAccess
import com.teltavel.rsmc.skill.checkAndNotify
import com.teltavel.rsmc.skill.construction.ConstructionData
import com.teltavel.rsmc.util.translate
import com.teltavel.rsmc.util.inventory.PlayerInventoryManager
import com.teltavel.rsmc.util.inventory.consumeItem
import com.teltavel.rsmc.util.inventory.hasItem
import com.teltavel.rsmc.world.poh.POHStatus
import net.minecraft.core.BlockPos
import net.minecraft.world.entity.player.Player
import net.minecraft.world.level.block.Block
import net.minecraftforge.event.entity.player.PlayerEvent.BreakSpeed
import net.minecraftforge.event.entity.player.PlayerInteractEvent.LeftClickBlock
import net.minecraftforge.event.entity.player.PlayerInteractEvent.RightClickBlock
import net.minecraftforge.event.world.BlockEvent.EntityPlaceEvent
import net.minecraftforge.eventbus.api.Event
import net.minecraftforge.eventbus.api.SubscribeEvent

object PlayerEfficiencyHandler {
    // set to false to disallow building outside a POH
    private const val ALLOW_BUILDING_OUTSIDE_POH = true

    @SubscribeEvent
    fun clickBlock(event: LeftClickBlock) {
        val player = event.player
        if (player.isCreative) return // Don't apply for creative
        // canBuildHere sends the failure message and cancels the event itself, so a false result
        // only needs a return.
        if (!canBuildHere(POHStatus.getPOHStatus(player), player, event)) return
        val item = event.itemStack.item
        val toolReq = item.toolRequirement
        if (toolReq != null) {
            if (!toolReq.checkAndNotify(player)) {
                return
            }
        }
        val state = event.getState()
        val breakAction = state.breakRequirement
        if (breakAction != null) {
            val blockRequirement = breakAction.requirements
            if (blockRequirement != null) {
                if (!blockRequirement.checkAndNotify(player)) {
                    return
                }
            }
        }
    }

    @SubscribeEvent
    fun breakSpeed(event: BreakSpeed) {
        // Runs before the creative check, so creative players also get breaking cancelled when the
        // held item is not right for drops.
        if (!event.player.hasCorrectToolForDrops(event.state)) {
            event.isCanceled = true
            return
        }

        val player = event.player
        if (player.isCreative) return // Don't apply for creative
        if (!canBuildHere(POHStatus.getPOHStatus(player), player, event)) return
        // A missing requirement becomes the empty set, so the checks below and the skill lists
        // work without null handling.
        val toolReq = player.mainHandItem.item.toolRequirement ?: SkillRequirements.empty
        if (!hasRequirement(player, toolReq, event)) return
        val breakAction = event.state.block.breakRequirement
        val blockRequirement = breakAction?.requirements ?: SkillRequirements.empty
        if (!hasRequirement(player, blockRequirement, event)) return

        // Example: tool needs Mining and Woodcutting, block needs Mining; only Mining's
        // effectiveness applies, so 1.5 effectiveness turns speed 4.0 into 6.0.
        val applicable = blockRequirement.map { it.skill }.toSet()
        val skills = toolReq.map { it.skill }

        // With no shared skills the fold stays at 1.0 and speed is unchanged.
        event.newSpeed *= skills
            .intersect(applicable)
            // Get each skills effectiveness
            .fold(1.0) { acc, skill -> acc * player.rsmc.skills.get(skill).effectiveness }
            // Convert the result to a float
            .toFloat()
    }

    /**
     * Unlike checkAndNotify, this sends no message; it only cancels the event when canAccess
     * fails.
     */
    private fun hasRequirement(player: Player, requirement: Iterable<SkillData>, event: Event): Boolean {
        return if (requirement.canAccess(player)) true
        else {
            // Cancel event if we don't meet the requirement
            event.isCanceled = true
            false
        }
    }

    @SubscribeEvent
    fun postPlace(event: EntityPlaceEvent) {
        // Skips placements another handler has already cancelled.
        if (event.isCanceled) return
        val player = event.entity as? Player ?: return
        if (player.isCreative) return // Don't apply for creative
        if (!checkAgainstOverworld(POHStatus.getPOHStatus(player))) return
        // Blocks without construction data are ignored; nails are taken before applyAll runs.
        event.state.block.construction?.also {
            applyConstruction(player, event.pos, it)
            it.requirements.applyAll(player)
        }
    }

    /**
     * Passes for every status while the flag is true; otherwise only NOT_POH is refused.
     */
    private fun checkAgainstOverworld(status: POHStatus): Boolean {
        // Return false if ALLOW_BUILDING_OUTSIDE_POH isn't set and we're not in a poh
        if (!ALLOW_BUILDING_OUTSIDE_POH && status == POHStatus.NOT_POH) return false
        return true
    }

    /**
     * Right-clicking one of these blocks skips every check in prePlace; a new array is built on
     * each call.
     */
    private fun getConstructionExceptions(): Array<Block> {
        return arrayOf(ItemLibrary.pohTeleporter, ItemLibrary.bankDeposit)
    }

    @SubscribeEvent
    fun prePlace(event: RightClickBlock) {
        if (event.isCanceled) return
        // Tests the clicked block in the world, not the item being placed.
        if (getConstructionExceptions().contains(event.world.getBlockState(event.pos).block)) return
        val player = event.entity as? Player ?: return
        if (player.isCreative) return // Don't apply for creative
        val pohStatus = POHStatus.getPOHStatus(player)
        if (!canBuildHere(pohStatus, player, event)) return

        val construction = event.itemStack.item.construction ?: return
        // Order matters: POH status, then requirements, then the building flag, then nail stock.
        if (!construction.requirements.checkAndNotify(player)) {
            event.isCanceled = true
            return
        }
        if (!checkAgainstOverworld(pohStatus)) return

        if (!canApplyConstruction(player, construction)) {
            event.isCanceled = true
            return
        }
    }

    /**
     * Only OWNER, or NOT_POH while the flag is true, may build; any other status sends NO_BUILDING
     * and cancels.
     */
    private fun canBuildHere(pohStatus: POHStatus, player: Player, event: Event): Boolean {
        // If we can build outside POH
        if (pohStatus == POHStatus.NOT_POH && ALLOW_BUILDING_OUTSIDE_POH) return true
        // If we can build inside our own poh
        if (pohStatus == POHStatus.OWNER) return true
        // If not returns false
        player.sendFailure(NO_BUILDING)
        event.isCanceled = true
        return false
    }

    private fun canApplyConstruction(player: Player, data: ConstructionData): Boolean {
        // Only checks that at least data.nails nails are held; consumption happens after placement
        // in applyConstruction.
        return if (PlayerInventoryManager(player).hasItem(ItemLibrary.nail, data.nails)) {
            true
        } else {
            player.sendFailure(NEED_NAILS)
            false
        }
    }

    private fun applyConstruction(player: Player, pos: BlockPos, data: ConstructionData) {
        // Posting first lets listeners change event.nails; a result of zero or less consumes
        // nothing.
        val event = ConstructionEvent(player, player.level, pos, data.nails).also { it.post() }
        val nails = event.nails
        if (nails > 0)
            PlayerInventoryManager(player).consumeItem(ItemLibrary.nail, nails)
    }

    /**
     * Built once when the object initialises and reused for every failure message.
     */
    private val NO_BUILDING = translate("info.poh.no_building")
    private val NEED_NAILS = translate("info.construction.need_nails")
}
