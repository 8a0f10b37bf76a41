/*
 * Boosts potions made by crucible crafting while a charm is active. registerEvents routes
 * CraftItemEvent to onPotionBrewed, which walks the output and scales each potion's dynamicPotency
 * by the charm's power. It may also swap a potion for a four-dose stack built from its tag, and it
 * spends charges after each potion. CODEC builds instances from the three fields in constructor
 * order.
 */
package com.teltavel.rsmc.magic.charm.scripts

import com.teltavel.rsmc.codec.fieldOfFor
import com.teltavel.rsmc.codec.mapCodec
import com.teltavel.rsmc.event.skill.CraftItemEvent
import com.teltavel.rsmc.item.ItemPotion
import com.teltavel.rsmc.item.stack
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.magic.charm.Charm
import com.teltavel.rsmc.magic.charm.CharmEventContext
import com.teltavel.rsmc.magic.charm.CharmScript
import com.teltavel.rsmc.recipe.RecipeType
import com.mojang.serialization.Codec
import com.mojang.serialization.MapCodec
import net.minecraft.util.ExtraCodecs

class Apothecary(
    val charges: Int,
    val potencyScale: Double,
    val extraDoseChance: Double
) : CharmScript {
    override fun registerEvents(charm: Charm) {
        charm[CraftItemEvent::class] = ::onPotionBrewed
    }

    private fun onPotionBrewed(context: CharmEventContext, event: CraftItemEvent) {
        val (_, power) = context

        // Other recipe types pass through untouched; the test compares the RecipeType instance by
        // identity.
        if (event.recipeType !== RecipeType.CRUCIBLE) return

        for ((index, it) in event.output.withIndex()) {
            if (it.m_41720_() !is ItemPotion) continue

            val tag = it.m_41784_()

            val dynamicPotency = tag.m_128459_("dynamicPotency")

            // The multiplier is 1 + potencyScale × power, so potencyScale 0.5 at power 2 doubles a
            // stored 3.0 to 6.0.
            tag.m_128347_("dynamicPotency", dynamicPotency * (1 + (potencyScale * power)))

            // Chance to swap the result for a four-dose potion carrying the same tag
            if (context.entity.m_21187_().nextDouble() < (extraDoseChance * power)) {
                val doses = ItemLibrary.potion.dose4

                val newTag = it.m_41783_()?.m_6426_()

                val newOut = doses.stack(tag = newTag)
                event.output[index] = newOut
            }

            // Charges are spent for every potion, and the loop stops as soon as useCharges returns
            // true, leaving later stacks unboosted.
            if (context.useCharges(charges)) break
        }
    }

    companion object {
        val CODEC: MapCodec<Apothecary> = mapCodec {
            it.group(
                ExtraCodecs.f_144628_.fieldOfFor(Apothecary::charges),
                Codec.DOUBLE.fieldOfFor(Apothecary::potencyScale),
                Codec.DOUBLE.fieldOfFor(Apothecary::extraDoseChance)
            ).apply(it, ::Apothecary)
        }
    }
}
