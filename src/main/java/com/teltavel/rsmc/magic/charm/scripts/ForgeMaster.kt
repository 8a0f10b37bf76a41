/*
 * Spends a fixed number of charm charges whenever the wearer crafts through a smelter or anvil
 * recipe. The codec reads the single charges value, registerEvents hooks onItemCrafted to craft
 * events, and the handler leaves the event itself unchanged.
 */
package com.teltavel.rsmc.magic.charm.scripts

import com.teltavel.rsmc.codec.singleValue
import com.teltavel.rsmc.event.skill.CraftItemEvent
import com.teltavel.rsmc.magic.charm.Charm
import com.teltavel.rsmc.magic.charm.CharmEventContext
import com.teltavel.rsmc.magic.charm.CharmScript
import com.teltavel.rsmc.recipe.RecipeType
import com.mojang.serialization.MapCodec
import net.minecraft.util.ExtraCodecs

class ForgeMaster(
    internal val charges: Int
): CharmScript {

    companion object {
        val CODEC: MapCodec<ForgeMaster> = singleValue(ExtraCodecs.f_144628_, ::ForgeMaster, ForgeMaster::charges)
    }

    override fun registerEvents(charm: Charm) {
        charm[CraftItemEvent::class] = ::onItemCrafted
    }

    internal fun onItemCrafted(context: CharmEventContext, event: CraftItemEvent) {
        if (!isValidRecipe(event.recipeType)) {
            return
        }
        // This is reached only for smelter or anvil recipes, so any other crafting costs no
        // charges.
        context.useCharges(charges)
    }

    private fun isValidRecipe(recipeType: RecipeType) =
        recipeType == RecipeType.SMELTER || recipeType == RecipeType.ANVIL

}
