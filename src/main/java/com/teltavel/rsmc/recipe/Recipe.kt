/*
 * Holds one recipe definition: skill requirements, a recipe type, an optional category, a main
 * script and a list of secondary scripts. Crafting results come only from the main script. Access
 * checks combine the skill requirements with every secondary script. The companion codec builds
 * instances from data and fills in defaults for omitted fields.
 */
package com.teltavel.rsmc.recipe

import com.teltavel.rsmc.codec.enumCodec
import com.teltavel.rsmc.codec.fieldOfFor
import com.teltavel.rsmc.codec.nullableFor
import com.teltavel.rsmc.codec.optionalFor
import com.teltavel.rsmc.codec.orEmptyFor
import com.teltavel.rsmc.codec.recordCodec
import com.teltavel.rsmc.getOrNull
import com.teltavel.rsmc.plugins.api.PluginObject
import com.teltavel.rsmc.plugins.api.script.BaseScript
import com.teltavel.rsmc.scripting.EntityWrapper
import com.teltavel.rsmc.scripting.ItemWrapper
import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.skill.canAccess
import com.teltavel.rsmc.skill.guide.Guide
import com.teltavel.rsmc.util.IndexedList
import com.teltavel.rsmc.util.emptyIndexedList
import com.teltavel.rsmc.util.inventory.InventoryManager
import com.mojang.serialization.Codec
import net.minecraft.world.entity.player.Player
import net.minecraft.world.item.ItemStack

class Recipe(
    val requirements: SkillRequirements,
    val recipeType: RecipeType,
    val category: String?,
    val mapValues: Boolean,
    val mainScript: RecipeScript,
    val scripts: IndexedList<SecondaryRecipeScript> = emptyIndexedList(),
) : PluginObject {

    /**
     * Computed once, on first read, and null when there is no category.
     */
    override val guide: Guide? by lazy {
        category?.let { mainScript.getGuide(requirements, recipeType, it) }
    }

    /**
     * Both the skill requirements and every secondary script must pass; with no secondary scripts,
     * only the requirements decide.
     */
    fun canAccess(player: Player, wrappedPlayer: EntityWrapper): Boolean {
        return (requirements.canAccess(player) && scripts.all { it.canAccess(wrappedPlayer) })
    }

    /**
     * Skips the skill requirements and checks only the secondary scripts, so an empty script list
     * grants access.
     */
    fun canAccess(player: EntityWrapper): Boolean {
        return scripts.all { it.canAccess(player) }
    }

    /**
     * All three getResult overloads forward to the main script; secondary scripts play no part in
     * the result.
     */
    fun getResult(player: Player, items: List<ItemStack>, gridSize: Int): RecipeResult? {
        return mainScript.getResult(player, items, gridSize)
    }

    fun getResult(player: EntityWrapper, items: List<ItemWrapper>, gridSize: Int): RecipeResult? {
        return mainScript.getResult(player, items, gridSize)
    }

    fun getResult(player: Player, inv: InventoryManager): RecipeResult? {
        return mainScript.getResult(player, inv)
    }

    /**
     * Does nothing when mapValues is false; the codec sets it to true when the data omits it.
     */
    fun mapItemValues() {
        if (mapValues) {
            mainScript.mapItemValues()
        }
    }

    companion object {
        /**
         * Omitted fields default to empty requirements, ARTISAN, true and an empty script list;
         * category is unwrapped to null when absent.
         */
        val CODEC: Codec<Recipe> = recordCodec {
            it.group(
                SkillRequirements.orEmptyFor(Recipe::requirements),
                enumCodec<RecipeType>().optionalFor(
                    Recipe::recipeType,
                    RecipeType.ARTISAN,
                ),
                Codec.STRING.nullableFor(Recipe::category),
                Codec.BOOL.optionalFor(
                    Recipe::mapValues,
                    true,
                ),
                BaseScript.codec<RecipeScript>().fieldOfFor(Recipe::mainScript),
                BaseScript.listCodec<SecondaryRecipeScript>().orEmptyFor(Recipe::scripts)
            ).apply(it) { requirements, recipeType, category, mapValues, mainScript, scripts ->
                return@apply Recipe(requirements, recipeType, category.getOrNull(), mapValues, mainScript, scripts)
            }
        }
    }
}
