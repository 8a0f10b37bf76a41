/*
 * Fills FishingRecipes with the built-in fishing recipes during setup, storing each one by string
 * key through set inside the builtin block. A FishingRecipe combines a tool, a source block, a
 * biome group, the item it yields, its skill requirements and a weighted drop. The fixed big-net
 * ocean catches are registered first. Next come recipes that yield ItemStack.f_41583_ and share
 * EMPTY_WEIGHTED, one for each listed tool and biome-group pair. Last, each entry in
 * ItemLibrary.fish gets its own recipe, built from that entry's tool, source, biome group, level,
 * experience and weight.
 */
package com.teltavel.rsmc.plugins.builtin

import com.teltavel.rsmc.droptable.Drop
import com.teltavel.rsmc.droptable.EMPTY_DROP
import com.teltavel.rsmc.droptable.drops
import com.teltavel.rsmc.item.stack
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.plugins.api.BuiltinPlugin
import com.teltavel.rsmc.plugins.api.data.builtin
import com.teltavel.rsmc.recipe.fishing.FishingBiomeGroup
import com.teltavel.rsmc.recipe.fishing.FishingRecipe
import com.teltavel.rsmc.recipe.fishing.FishingRecipes
import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.util.Weighted
import com.teltavel.rsmc.util.weighted

import net.minecraft.world.item.ItemStack
import net.minecraft.world.level.block.Blocks

class BuiltinFishing : BuiltinPlugin {

    /**
     * Within the fish loop, each fish gets its own SkillRequirements built from its level and
     * experience. That object is used both as the recipe requirement and inside the drop's
     * SkillRequired script, and the drop weight comes from fishMaterial.weight paired with 4f.
     */
    override fun setup() {
        FishingRecipes.builtin {
            // This requirement object is reused as both the recipe requirement and the
            // SkillRequired script for seaweed, leather boots and leather vambrace.
            val req1exp1 = SkillRequirements(BuiltinFishingSetupReq1expClosure1x1)
            // The stack is built once and then used both as the recipe's item and as the base for
            // its drops, which are called with 1 and 3 and weighted with 1 and 2.
            val seaweed = ItemLibrary.seaweed.harvest.stack()
            set("seaweed", FishingRecipe(
                ItemLibrary.bigFishingNet,
                Blocks.f_49990_,
                FishingBiomeGroup.availableInOceans,
                seaweed,
                req1exp1,
                seaweed.drops(1, 3, listOf(SkillRequired(req1exp1))).weighted(1f, 2f)
            ))
            // The leather recipes add a SkillRemove script with its own requirements after
            // SkillRequired, and they pass 0 as the second weighted argument where seaweed passes
            // 2.
            val boots = ItemLibrary.leather.common.boots.stack()
            set("leatherBoots", FishingRecipe(
                ItemLibrary.bigFishingNet,
                Blocks.f_49990_,
                FishingBiomeGroup.availableInOceans,
                boots,
                req1exp1,
                boots.drops(scripts = listOf(
                    SkillRequired(req1exp1),
                    SkillRemove(SkillRequirements(BuiltinFishingSetupClosure1x2x1))
                )).weighted(1f, 0f)
            ))
            // Matches the boots recipe except for the item and the requirement closure given to
            // SkillRemove.
            val vambrace = ItemLibrary.leather.common.vambrace.stack()
            set("leatherVambrace", FishingRecipe(
                ItemLibrary.bigFishingNet,
                Blocks.f_49990_,
                FishingBiomeGroup.availableInOceans,
                vambrace,
                req1exp1,
                vambrace.drops(scripts = listOf(
                    SkillRequired(req1exp1),
                    SkillRemove(SkillRequirements(BuiltinFishingSetupClosure1x3x1))
                )).weighted(1f, 0f)
            ))
            // The casket comes from a string lookup through getItem instead of stack(), and that
            // result is passed directly as both the recipe item and the drop base.
            val casket = ItemLibrary.casket.getItem("casket.general")
            // Uses the same level-to-experience pairing as the fish loop: Fishing level 15 with
            // 50.0 experience. Its weights of 0.05 and 0.25 are well below those of the other
            // big-net catches.
            val casketSkills = SkillRequirements { Skills.FISHING += 15 to 50.0 }
            set("casket", FishingRecipe(
                ItemLibrary.bigFishingNet,
                Blocks.f_49990_,
                FishingBiomeGroup.availableInOceans,
                casket,
                casketSkills,
                casket.drops(scripts = listOf(SkillRequired(casketSkills))).weighted(0.05f, 0.25f)
            ))
            // Recipes that catch nothing
            set("emptySmallNet", FishingRecipe(
                ItemLibrary.smallFishingNet,
                Blocks.f_49990_,
                FishingBiomeGroup.availableInOceans,
                ItemStack.f_41583_,
                SkillRequirements(),
                EMPTY_WEIGHTED
            ))
            set("emptyHarpoon", FishingRecipe(
                ItemLibrary.fishingHarpoon,
                Blocks.f_49990_,
                FishingBiomeGroup.availableInOceans,
                ItemStack.f_41583_,
                SkillRequirements(),
                EMPTY_WEIGHTED
            ))
            set("emptyCageOcean", FishingRecipe(
                ItemLibrary.fishingCage,
                Blocks.f_49990_,
                FishingBiomeGroup.availableInOceans,
                ItemStack.f_41583_,
                SkillRequirements(),
                EMPTY_WEIGHTED
            ))
            set("emptyCageNotOcean", FishingRecipe(
                ItemLibrary.fishingCage,
                Blocks.f_49990_,
                FishingBiomeGroup.unavailableInOceans,
                ItemStack.f_41583_,
                SkillRequirements(),
                EMPTY_WEIGHTED
            ))
            set("emptyBaitRodOcean", FishingRecipe(
                ItemLibrary.baitFishingRod,
                Blocks.f_49990_,
                FishingBiomeGroup.availableInOceans,
                ItemStack.f_41583_,
                SkillRequirements(),
                EMPTY_WEIGHTED
            ))
            set("emptyBaitRodRiver", FishingRecipe(
                ItemLibrary.baitFishingRod,
                Blocks.f_49990_,
                FishingBiomeGroup.availableInRivers,
                ItemStack.f_41583_,
                SkillRequirements(),
                EMPTY_WEIGHTED
            ))
            set("emptyLureRodRiver", FishingRecipe(
                ItemLibrary.baitFishingRod,
                Blocks.f_49990_,
                FishingBiomeGroup.availableInRivers,
                ItemStack.f_41583_,
                SkillRequirements(),
                EMPTY_WEIGHTED
            ))

            // fish recipes
            ItemLibrary.fish.forEach { fishMaterial ->
                val skills = SkillRequirements { Skills.FISHING += fishMaterial.level to fishMaterial.experience }
                set(fishMaterial.materialName, FishingRecipe(
                    fishMaterial.tool(),
                    fishMaterial.source,
                    fishMaterial.biomeGroup,
                    fishMaterial.raw.stack(),
                    skills,
                    fishMaterial.raw.stack().drops(scripts = listOf(SkillRequired(skills))).weighted(fishMaterial.weight, 4f)
                ))
            }
        }
    }

    companion object {
        /**
         * Built once and shared by all the recipes that catch nothing: EMPTY_DROP weighted with 1
         * and 0.5. It is internal, so code elsewhere in the same module can use it too.
         */
        internal val EMPTY_WEIGHTED: Weighted<Drop> = EMPTY_DROP.weighted(1f, .5f)
    }

}
