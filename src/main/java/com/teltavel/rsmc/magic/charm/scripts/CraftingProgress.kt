/*
 * Shortens the progress an item needs when its recipe type is in a configured set, by a fraction
 * that grows with the charm's power. registerEvents hooks onItemProgress to the item-progress
 * event, and CODEC builds instances from a scale number and a list of recipe types.
 */
package com.teltavel.rsmc.magic.charm.scripts

import com.teltavel.rsmc.codec.codec
import com.teltavel.rsmc.codec.fieldOfFor
import com.teltavel.rsmc.codec.indexedList
import com.teltavel.rsmc.codec.mapCodec
import com.teltavel.rsmc.event.skill.ItemProgressEvent
import com.teltavel.rsmc.magic.charm.Charm
import com.teltavel.rsmc.magic.charm.CharmEventContext
import com.teltavel.rsmc.magic.charm.CharmScript
import com.teltavel.rsmc.recipe.RecipeType
import com.teltavel.rsmc.util.IndexedList
import com.mojang.serialization.Codec
import com.mojang.serialization.MapCodec

class CraftingProgress(
    internal val scale: Double,
    internal val targets: IndexedList<RecipeType>,
) : CharmScript {
    override fun registerEvents(charm: Charm) {
        charm[ItemProgressEvent::class] = ::onItemProgress
    }

    internal fun onItemProgress(context: CharmEventContext, event: ItemProgressEvent) {
        if (!targets.contains(event.recipeType)) return
        // Keeps 1 − scale × power of the requirement and truncates it to an int; e.g. 100 with
        // scale 0.5 and power 0.4 becomes 80.
        event.requiredProgress = (event.requiredProgress * (1 - scale * context.power)).toInt()
    }
    companion object {
        val CODEC: MapCodec<CraftingProgress> = mapCodec {it.group(
            Codec.DOUBLE.fieldOfFor(CraftingProgress::scale),
            codec(RecipeType.values()).indexedList().fieldOfFor(CraftingProgress::targets)
        ).apply(it, ::CraftingProgress)
        }
    }

}
