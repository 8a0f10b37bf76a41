/*
 * Turns harvested iron, silver and gold ore drops into their metal or crafting resource, by
 * chance, and grants Smithing experience. registerEvents binds an AutoInjectHarvest handler,
 * onHarvest rolls against chance scaled by power, and processOre rewrites the mutable drop list
 * for each ore in turn while experience is summed; the companion MapCodec reads charges and
 * chance.
 */
package com.teltavel.rsmc.magic.charm.scripts

import com.teltavel.rsmc.codec.fieldOfFor
import com.teltavel.rsmc.codec.mapCodec
import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.event.AutoInjectHarvest
import com.teltavel.rsmc.item.stack
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.library.kit.OreItemKit
import com.teltavel.rsmc.library.kit.provider.LevelAndExpProvider
import com.teltavel.rsmc.library.kit.provider.RawResourceProvider
import com.teltavel.rsmc.magic.charm.Charm
import com.teltavel.rsmc.magic.charm.CharmEventContext
import com.teltavel.rsmc.magic.charm.CharmScript
import com.teltavel.rsmc.skill.Skills
import com.mojang.serialization.Codec
import com.mojang.serialization.MapCodec
import net.minecraft.util.ExtraCodecs
import net.minecraft.world.item.ItemStack

class Infernus(private val charges: Int, private val chance: Double) : CharmScript {

    /**
     * Merges every matching ore stack into one resource stack: stacks of 3 and 2 with experience 5
     * become one stack of 5 and return 25, while no match returns 0.0 and leaves drops untouched.
     */
    private fun<T> processOre(
        drops: MutableList<ItemStack>,
        oreKit: OreItemKit,
        metal: T
    ): Double where T: RawResourceProvider, T: LevelAndExpProvider{
        val items = drops.filter { it.m_41720_() == oreKit.item }
        if (items.isEmpty()) return 0.0
        val totalCount = items.sumOf { it.m_41613_() }
        drops.removeAll(items)
        drops.add(metal.rawResource.stack(totalCount))
        return metal.experience * totalCount
    }

    override fun registerEvents(charm: Charm) {
        charm[AutoInjectHarvest::class] = InfernusRegisterEventsClosure(this)
    }

    internal fun onHarvest(context: CharmEventContext, event: AutoInjectHarvest) {
        val player = context.entity
        val rand = player.m_21187_()

        // Chance 0.2 at power 1.5 gives 0.3, so conversion runs only when the roll is below 0.3.
        if (rand.nextDouble() >= chance * context.power) return

        val oreMap = listOf(
            ItemLibrary.ore.iron to ItemLibrary.metal.iron,
            ItemLibrary.ore.silver to ItemLibrary.crafting.silver,
            ItemLibrary.ore.gold to ItemLibrary.crafting.gold
        )

        var totalExp = 0.0

        for ((ore, metal) in oreMap) {
            totalExp += processOre(event.drops, ore, metal)
        }

        // Charges are spent only once conversion earned experience, even when the Smithing lookup
        // below yields null.
        if (totalExp <= 0.0) return
        player.rsmc.skills.getOrNull(Skills.SMITHING)?.addXP(totalExp, player)
        context.useCharges(charges)
    }

    companion object {
        val CODEC: MapCodec<Infernus> = mapCodec{
                instance -> instance.group(
            ExtraCodecs.f_144628_.fieldOfFor(Infernus::charges),
            Codec.DOUBLE.fieldOfFor(Infernus::chance)
        ).apply(instance, ::Infernus)
        }
    }
}
