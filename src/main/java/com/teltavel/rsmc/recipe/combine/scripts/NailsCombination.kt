/*
 * Turns a kit's nails into plain nail items with a chisel. Slot 0 must hold the chisel and slot 1
 * the kit's nails. The output count scales with the kit's tierValue. When the recipe is crafted,
 * the whole nails stack is used up and the chisel stack is left unchanged.
 */
package com.teltavel.rsmc.recipe.combine.scripts

import com.teltavel.rsmc.item.getStacks
import com.teltavel.rsmc.item.stack
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.library.kit.MetalItemKit
import com.teltavel.rsmc.recipe.RecipeResult
import com.teltavel.rsmc.recipe.RecipeScript
import com.teltavel.rsmc.recipe.RecipeType
import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.skill.guide.Guide
import com.teltavel.rsmc.skill.guide.RecipeGuide
import com.teltavel.rsmc.skill.guide.TitledIcon
import com.teltavel.rsmc.util.toIndexedList
import com.teltavel.rsmc.util.translate
import net.minecraft.world.entity.player.Player
import net.minecraft.world.item.ItemStack
import org.jline.terminal.Size

class NailsCombination(private val kit: MetalItemKit) : RecipeScript {
    override fun getResult(player: Player, items: List<ItemStack>, gridSize: Int): RecipeResult? {
        val tool = items[0]
        val nails = items[1]
        // The chisel is checked by reference identity with !==, while the nails are compared with
        // !=.
        if (tool.item !== ItemLibrary.chisel) return null
        if (nails.item != kit.nails) return null
        // Each kit nail yields tierValue plain nails, so 4 nails from a kit with tierValue 3 give
        // 12.
        val nailCount = nails.count * kit.tierValue
        val result = ItemLibrary.nail.getStacks(nailCount.toLong()).toIndexedList()
        // The craft callback sets the nails stack's count to 0.
        return RecipeResult(result, 0, 1.0) { _, _ -> nails.count = 0 }
    }

    /**
     * The guide lists the chisel and the kit nails as two slots in a 2 by 1 layout, with a plain
     * nail as its icon.
     */
    override fun getGuide(requirements: SkillRequirements, type: RecipeType, category: String): Guide {
        return RecipeGuide(
            listOf(
                listOf(ItemLibrary.chisel.stack()),
                listOf(kit.nails.stack())
            ),
            Size(2, 1),
            listOf(translate("guide.recipe.combine.description")),
            TitledIcon(ItemLibrary.nail.stack()),
            requirements,
            category
        )
    }
}
