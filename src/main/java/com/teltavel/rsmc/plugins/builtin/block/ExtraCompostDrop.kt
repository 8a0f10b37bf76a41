/*
 * Drops a configured item, and the number dropped comes from a harvest loop. getDrops takes the
 * base life count and adds any extra lives read from a compost block entity near the drop origin.
 * It turns the attacker's effective farming level into a save chance through getChanceToSave and
 * passes both values to calculateHarvests, whose result becomes the stack count.
 */
package com.teltavel.rsmc.plugins.builtin.block

import com.teltavel.rsmc.block.tileentity.BlockEntityCompost
import com.teltavel.rsmc.codec.ITEM_BY_NAME_CODEC
import com.teltavel.rsmc.codec.fieldOfFor
import com.teltavel.rsmc.codec.mapCodec
import com.teltavel.rsmc.codec.optionalFor
import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.droptable.DropProviderScript
import com.teltavel.rsmc.droptable.DropTableContext
import com.teltavel.rsmc.item.getStacks
import com.teltavel.rsmc.item.capability.CompostAttribute
import com.teltavel.rsmc.skill.Skills
import com.mojang.serialization.Codec
import com.mojang.serialization.MapCodec
import net.minecraft.core.BlockPos
import net.minecraft.world.item.Item
import net.minecraft.world.item.ItemStack
import kotlin.random.Random
import kotlin.math.pow

class ExtraCompostDrop(
    val item: Item,
    val baseHarvestLives: Int,
    val base: Double,
    val div: Double,
    val min: Double,
    val max: Double,
) : DropProviderScript {
    companion object {
        /**
         * Only item is required; the other fields default to 3 lives and curve parameters 5.0,
         * 100.0, 0.45 and 0.9.
         */
        val CODEC: MapCodec<ExtraCompostDrop> = mapCodec {
            it.group(
                ITEM_BY_NAME_CODEC.fieldOfFor(ExtraCompostDrop::item),
                Codec.INT.optionalFor(ExtraCompostDrop::baseHarvestLives, 3),
                Codec.DOUBLE.optionalFor(ExtraCompostDrop::base, 5.0),
                Codec.DOUBLE.optionalFor(ExtraCompostDrop::div, 100.0),
                Codec.DOUBLE.optionalFor(ExtraCompostDrop::min, 0.45),
                Codec.DOUBLE.optionalFor(ExtraCompostDrop::max, 0.9),
            ).apply(it, ::ExtraCompostDrop)
        }


        // Every harvest costs a life unless the save roll succeeds.
        private fun calculateHarvests(lives: Int, chanceToSave: Double, random: Random): Int {
            var rem = lives
            var harvests = 0;
            // With save chance p, each life lasts 1/(1-p) harvests on average, so 3 lives at p
            // 0.45 yield about 5.5 harvests; zero or negative lives give 0.
            while (rem > 0) {
                harvests++;
                if (random.nextDouble() >= chanceToSave)
                    rem--
            }

            return harvests
        }
    }

    override fun getDrops(context: DropTableContext): List<ItemStack> {
        val entity = context.attacker
        // Stays 0 when the context has no origin or when the block entity found there is not a
        // BlockEntityCompost.
        val extraLives =
            context.origin?.let {
                val tile = entity.f_19853_.m_7702_(BlockPos(it).m_7495_())
                (tile as? BlockEntityCompost)?.compostData?.getValue(CompostAttribute.extraLives) ?: 0
            } ?: 0
        val lives = baseHarvestLives + extraLives
        val random = context.random
        val farming = entity.rsmc.skills.getOrNull(Skills.FARMING)
        val chanceToSave = getChanceToSave(farming?.effectiveLevel ?: 0)
        val harvests = calculateHarvests(lives, chanceToSave, random)

        return item.getStacks(harvests)
    }

    /**
     * Rises from min at level 1 toward max as the level grows; with the defaults, level 101 gives
     * 0.45 + (1 - 5^-1) * 0.45 = 0.81, and level 0 gives slightly below min.
     */
    private fun getChanceToSave(level: Int) = (min + (1 - base.pow(-(level - 1) / div)) * (max - min))
}
