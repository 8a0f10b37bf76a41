/*
 * Finishes a craft by posting a craft event, consuming inputs on the server, then rolling the
 * event's success chance to grant outputs and skill progress.
 */
package com.teltavel.rsmc.recipe

import com.teltavel.rsmc.event.skill.CraftItemEvent
import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.skill.applyAll
import com.teltavel.rsmc.util.inventory.PlayerInventoryManager
import com.teltavel.rsmc.util.inventory.addItems
import net.minecraft.world.Container
import net.minecraft.world.entity.player.Player
import net.minecraftforge.common.MinecraftForge

data class CraftingResult(val requirements: SkillRequirements, val recipeType: RecipeType, val recipeResult: RecipeResult) {
    /**
     * Applies the skill requirements scaled by the result's count, with no event and no input
     * consumed.
     */
    fun applyAll(player: Player) {
        requirements.applyAll(player, recipeResult.count)
    }

    fun use(player: Player, container: Container): Boolean {
        val ev = CraftItemEvent(player, recipeType, recipeResult.outputs.toTypedArray(), recipeResult.success)

        // A cancelled event stops the craft before anything is consumed.
        if (MinecraftForge.EVENT_BUS.post(ev)) return false

        // The client reports success but leaves consumption and rewards to the server.
        if (player.level.isClientSide) return true

        recipeResult.consumeInput(player, container)

        // Inputs are already gone, so a failed roll loses them; chance and outputs are read from
        // the posted event.
        if (player.random.nextDouble() <= ev.success) {
            PlayerInventoryManager(player).addItems(ev.output.toList())
            requirements.applyAll(player, recipeResult.count)
        }

        return true
    }
}
