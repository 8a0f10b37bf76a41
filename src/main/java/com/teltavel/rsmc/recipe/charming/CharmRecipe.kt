/*
 * Checks charming inputs against one fixed pairing of crafting material and gem. getResult first
 * requires both rune stacks and then the jewelry's two kits to match, and returns one charmed copy
 * of the jewelry. It also returns a consumer that takes the inputs out of container slots 0–2.
 * Requirements come from SkillActions under the key that CharmRecipes registers.
 */
package com.teltavel.rsmc.recipe.charming

import com.teltavel.rsmc.container.inventory.decrCount
import com.teltavel.rsmc.item.ItemJewelry
import com.teltavel.rsmc.item.charm
import com.teltavel.rsmc.library.kit.CraftingItemKit
import com.teltavel.rsmc.library.kit.GemItemKit
import com.teltavel.rsmc.magic.charm.Charm
import com.teltavel.rsmc.recipe.RecipeResult
import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.skill.action.SkillActions
import com.teltavel.rsmc.skill.canAccess
import com.teltavel.rsmc.util.indexedListOf
import net.minecraft.world.Container
import net.minecraft.world.entity.player.Player
import net.minecraft.world.item.ItemStack

class CharmRecipe(private val gemKit: GemItemKit, private val craftingKit: CraftingItemKit, private val primaryRune: ItemStack, private val secondaryRune: ItemStack) {
    /**
     * If no action is registered under this key, the requirements are empty.
     */
    fun getRequirements() = SkillActions["charm.${craftingKit.materialName}.${gemKit.materialName}"]?.requirements ?: SkillRequirements.empty

    fun canAccess(player: Player): Boolean = canAccess(getRequirements(), player)


    fun getResult(
        rune1: ItemStack,
        rune2: ItemStack,
        jewelry: ItemStack,
        charm: Charm,
    ): RecipeResult? {
        // A rune stack matches if it is the same item with at least the expected count. For
        // example, 6 of the right rune pass a 4-rune recipe, but only 4 are removed later.
        if (!matches(rune1, primaryRune)) return null
        if (!matches(rune2, secondaryRune)) return null

        val (kit1, kit2) = ItemJewelry.getKits(jewelry) ?: return null

        // This compares identity, so the jewelry's kits must be the exact instances this recipe
        // was built with.
        if (kit1 !== craftingKit || kit2 !== gemKit) return null

        // Output is a single charmed copy of the jewelry; crafting consumes one jewelry item and the required runes
        return RecipeResult(
            indexedListOf(jewelry.copy().apply { setCount(1); this.charm = charm }),
            progress = 200,
        ) { _, container: Container ->
            container.decrCount(0, 1)
            // The consumer removes exactly the recipe's rune counts, not the size of the stacks
            // that were supplied.
            container.decrCount(1, primaryRune.count)
            container.decrCount(2, secondaryRune.count)
        }
    }

    private fun matches(input: ItemStack, expected: ItemStack): Boolean = input.item == expected.item && input.count >= expected.count
}
