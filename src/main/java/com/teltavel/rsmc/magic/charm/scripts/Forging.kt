/*
 * Raises the success value of smelter crafts in proportion to charm power, and spends charges for
 * each craft it boosts. The codec reads charges and scale as two fields, and registerEvents routes
 * craft events to onItemSmelted.
 */
package com.teltavel.rsmc.magic.charm.scripts

import com.teltavel.rsmc.codec.fieldOfFor
import com.teltavel.rsmc.codec.mapCodec
import com.teltavel.rsmc.event.skill.CraftItemEvent
import com.teltavel.rsmc.magic.charm.Charm
import com.teltavel.rsmc.magic.charm.CharmEventContext
import com.teltavel.rsmc.magic.charm.CharmScript
import com.teltavel.rsmc.recipe.RecipeType
import com.mojang.serialization.Codec
import com.mojang.serialization.MapCodec
import net.minecraft.util.ExtraCodecs

class Forging(
    internal val charges: Int,
    internal val scale: Double
): CharmScript {

    companion object {
        val CODEC: MapCodec<Forging> = mapCodec {
            it.group(
                ExtraCodecs.f_144628_.fieldOfFor(Forging::charges),
                Codec.DOUBLE.fieldOfFor(Forging::scale),
            ).apply(it, ::Forging)
        }
    }

    override fun registerEvents(charm: Charm) {
        charm[CraftItemEvent::class] = ::onItemSmelted
    }

    internal fun onItemSmelted(context: CharmEventContext, event: CraftItemEvent) {
        if (event.recipeType != RecipeType.SMELTER) {
            return
        }
        // The bonus grows linearly with power, so scale 0.5 and power 2 add 1.0 to success. It is
        // added before the charges are spent, and only smelter recipes get here.
        event.success += scale * context.power
        context.useCharges(charges)
    }

}
