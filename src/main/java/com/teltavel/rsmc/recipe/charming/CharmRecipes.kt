/*
 * At object initialisation, builds one CharmRecipe for every pair of gem and crafting material,
 * and registers a SkillActions entry keyed "charm.<material>.<gem>" for each pair. Each entry
 * holds the pair's requirements and guide page. getCraftingResult scans the recipes in the order
 * they were created, skipping any the player cannot access, and wraps the first non-null result in
 * a CraftingResult. CharmRecipe.getRequirements rebuilds the same key, so the two formats must
 * change together.
 */
package com.teltavel.rsmc.recipe.charming

import com.teltavel.rsmc.item.stack
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.library.kit.CraftingItemKit
import com.teltavel.rsmc.library.kit.GemItemKit
import com.teltavel.rsmc.magic.charm.Charm
import com.teltavel.rsmc.plugins.api.data.builtin
import com.teltavel.rsmc.recipe.CraftingResult
import com.teltavel.rsmc.recipe.RecipeType
import com.teltavel.rsmc.skill.action.SkillActions
import com.teltavel.rsmc.skill.canAccess
import com.teltavel.rsmc.skill.guide.RecipeGuide
import com.teltavel.rsmc.skill.guide.TitledIcon
import com.teltavel.rsmc.util.translate
import net.minecraft.world.entity.player.Player
import net.minecraft.world.item.ItemStack
import org.jline.terminal.Size

object CharmRecipes {
    /**
     * This list is filled only in init. Its order follows the gem-major order of pairs, which sets
     * the order in which getCraftingResult tries recipes.
     */
    private val recipes = mutableListOf<CharmRecipe>()
    init {
        // One recipe for every gem and crafting material combination
        val pairs = ItemLibrary.gem.flatMap { gem -> ItemLibrary.crafting.map { gem to it } }
        for ((gem, metal) in pairs) {
            addRecipe(metal, gem)
        }

        builtin(SkillActions) {
            // These eight cosmic runes are the same secondary stack that addRecipe uses, and the
            // guide lists them first.
            val secondaryRune = ItemLibrary.rune.cosmic.rune.stack(8)

            for ((gem, metal) in pairs) {
                val name = "charm.${metal.materialName}.${gem.materialName}"

                val action = SkillActions.Builder().apply {
                    requirements.invoke(CharmRecipesClosure2x1x1x1(gem, metal))
                    guide {
                        val metalName = metal.displayName
                        val gemName = gem.displayName
                        val primaryRune = gem.rune().stack(4)
                        // The ring serves only as the guide icon; getResult accepts any jewelry
                        // whose kits match.
                        val icon = ItemLibrary.jewelry.ring.getItem(metal, gem)

                        RecipeGuide.single(
                            listOf(secondaryRune, primaryRune),
                            Size(2, 1),
                            listOf(translate("guide.magic.charms.description", metalName, gemName)),
                            TitledIcon(icon, translate("guide.magic.charms.title", metalName, gemName)),
                            it,
                            "guide.magic.charms.category",
                            translate("guide.magic.charms.notification", metalName, gemName)
                        )
                    }
                }.action

                set(name, action)
            }
        }
    }

    /**
     * Each recipe takes four of the gem's own rune as the primary rune and eight cosmic runes as
     * the secondary. These counts must stay equal to the ones the guide shows in init.
     */
    private fun addRecipe(mat: CraftingItemKit, gem: GemItemKit) {
        val primaryRune = gem.rune().stack(4)
        val secondaryRune = ItemLibrary.rune.cosmic.rune.stack(8)
        val recipe = CharmRecipe(gem, mat, primaryRune, secondaryRune)
        recipes.add(recipe)
    }

    fun getCraftingResult(player: Player, rune1: ItemStack, rune2: ItemStack, jewelry: ItemStack, charm: Charm): CraftingResult? {
        // Access is checked twice, once through the top-level canAccess with the recipe's
        // requirements and once through CharmRecipe.canAccess, which makes the same call.
        return recipes.filter { canAccess(it.getRequirements(), player) && it.canAccess(player) }.firstNotNullOfOrNull {
            // Returns null if no accessible recipe produces a result for these inputs.
            it.getResult(rune1, rune2, jewelry, charm)?.let { result ->
                CraftingResult(it.getRequirements(), RecipeType.CHARM, result)
            }
        }
    }
}
