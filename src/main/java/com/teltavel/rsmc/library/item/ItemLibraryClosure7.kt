/*
 * Registers the artisan table crafting guide under "artisanTableCrafting". It builds a 3 by 3 grid
 * of candidate stacks and adds a translated title, the artisan table as the icon, and requirements
 * from ItemLibraryClosure7x3.
 */
package com.teltavel.rsmc.library.item

import com.teltavel.rsmc.item.stack
import com.teltavel.rsmc.plugins.api.data.PluginLoadingContext
import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.skill.guide.Guides
import com.teltavel.rsmc.skill.guide.RecipeGuide
import com.teltavel.rsmc.skill.guide.TitledIcon
import com.teltavel.rsmc.util.translate
import net.minecraft.world.level.block.Blocks
import org.jline.terminal.Size

internal object ItemLibraryClosure7 : Function2<Guides, PluginLoadingContext, Unit> {
    override fun invoke(builtin: Guides, context: PluginLoadingContext) {
        val wood = ItemLibrary.vanillaWood.map { it.planks.stack() }
        // Of the nine cells, index 4 is the centre of the 3 by 3 grid. The crafting table goes
        // there, and each of the other eight cells lists the planks of every vanilla wood.
        val grid = listOf(wood, wood, wood, wood, listOf(Blocks.CRAFTING_TABLE.stack()), wood, wood, wood, wood)
        val guide =
            RecipeGuide(
                grid,
                Size(3, 3),
                listOf("guide.crafting.artisan".translate()),
                TitledIcon(ItemLibrary.artisanTable.stack()),
                SkillRequirements(ItemLibraryClosure7x3),
            )

        builtin["artisanTableCrafting"] = guide
    }
}
