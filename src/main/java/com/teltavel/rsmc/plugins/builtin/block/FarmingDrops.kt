/*
 * Registers the built-in farming drop tables when the plugin is set up. Crops, herbs and seaweed
 * go through makeForCrop, which joins a compost-based extra drop with a table built from the kit
 * and then attaches an experience script for the harvest item. Fruit trees and berry bushes go
 * through makeForPick, which gives the full plant a harvest drop with its own experience script
 * and defines a separate table for the picked plant.
 */
package com.teltavel.rsmc.plugins.builtin.block

import com.teltavel.rsmc.droptable.Drop
import com.teltavel.rsmc.droptable.DropTables
import com.teltavel.rsmc.droptable.drops
import com.teltavel.rsmc.droptable.dropTable
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.library.kit.ItemKit
import com.teltavel.rsmc.library.kit.PickablePlant
import com.teltavel.rsmc.library.kit.provider.HarvestProvider
import com.teltavel.rsmc.library.kit.provider.SeedProvider
import com.teltavel.rsmc.plugins.api.BuiltinPlugin
import com.teltavel.rsmc.plugins.api.data.builtin
import com.teltavel.rsmc.skill.SkillRequirements
import net.minecraft.world.item.Item
import net.minecraft.world.level.block.Block

class FarmingDrops : BuiltinPlugin {
    /**
     * Creates a drop table for plants that you have to pick or fill something for (ie berry bush, fruit tree, etc..).
     */
    private fun <T> DropTables.makeForPick(
        kit: T,
        xp: Double,
        plant: PickablePlant
    ) where T : ItemKit, T : SeedProvider, T : HarvestProvider {
        set(
            plant.full, kit.harvest.drops(
                scripts = listOf(
                    ExpPerItem(
                        kit.harvest,
                        SkillRequirements(FarmingDropsMakeForPickClosure(xp))
                    )
                )
            )
        )

        // The picked block gets its own table, so one call covers both the full and the picked
        // state of a plant.
        invoke(plant.picked, FarmingDropsMakeForPickClosure2(kit))
    }

    /**
     * Creates a drop table for planted crops, with extra drops from compost.
     */
    private fun <T> DropTables.makeForCrop(
        kit: T,
        xp: Double,
        plant: Block,
        lives: Int = 3,
        base: Double = 5.0,
        div: Double = 100.0,
        min: Double = 0.45,
        max: Double = 0.9,
    ) where T : SeedProvider, T : HarvestProvider {
        set(
            plant, listOf(
                ExtraCompostDrop(
                    kit.harvest,
                    lives,
                    base,
                    div,
                    min,
                    max
                ).drops(), dropTable(FarmingDropsMakeForCropClosure(kit)).drops()
            ).scripts(kit.harvest, xp)
        )
    }

    /**
     * Collapses the given drops into one Drop carrying a single ExpPerItem script for the harvest
     * item, instead of attaching experience to each inner drop.
     */
    private fun List<Drop>.scripts(harvest: Item, xp: Double): Drop = drops(
        scripts = listOf(
            ExpPerItem(
                harvest,
                SkillRequirements(FarmingDropsScriptsClosure(xp))
            )
        )
    )

    override fun setup() {
        DropTables.builtin { _ ->
            // Crops
            ItemLibrary.crop.forEach {
                // Crops lower base to 2.0 and narrow the bounds to 0.3 to 0.6, while lives stays 3
                // and div stays 100.0.
                makeForCrop(
                    it,
                    it.experience,
                    it.plant,
                    base = 2.0,
                    min = 0.3,
                    max = 0.6
                )
            }

            // Herbs
            ItemLibrary.herb.forEach {
                // Herbs raise base to 3.0 and lower min to 0.25 but keep the default max of 0.9.
                makeForCrop(
                    it,
                    it.experience,
                    it.plant,
                    base = 3.0,
                    min = 0.25
                )
            }

            // Seaweed
            ItemLibrary.seaweed.let {
                // Seaweed is a single kit, hence let rather than forEach, and it takes every
                // default: lives 3, base 5.0, div 100.0, min 0.45, max 0.9.
                makeForCrop(
                    it,
                    it.experience,
                    it.plant
                )
            }

            // Fruit Trees
            ItemLibrary.fruit.forEach {
                // Picking passes half of the kit's experience, so a kit listing 20.0 passes 10.0;
                // berry bushes below do the same.
                makeForPick(it, it.experience / 2, it.plants)
            }

            // Berry Bush
            ItemLibrary.berry.forEach {
                makeForPick(it, it.experience / 2, it.plants)
            }
        }
    }
}
