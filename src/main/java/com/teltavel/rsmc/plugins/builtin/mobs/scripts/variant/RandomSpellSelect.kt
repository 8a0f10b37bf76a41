/*
 * Mob-variant script whose selectSpell returns a weighted random pick from its spell list. CODEC
 * reads and writes that list as a single field, and each entry is a weighted MagicSpell.
 */
package com.teltavel.rsmc.plugins.builtin.mobs.scripts.variant

import com.teltavel.rsmc.codec.fieldOfFor
import com.teltavel.rsmc.codec.indexedList
import com.teltavel.rsmc.codec.mapCodec
import com.teltavel.rsmc.magic.spell.MagicSpell
import com.teltavel.rsmc.magic.spell.MagicSpells
import com.teltavel.rsmc.mobvariant.MobVariantScript
import com.teltavel.rsmc.util.IndexedList
import com.teltavel.rsmc.util.Weighted
import com.teltavel.rsmc.util.getRandomItem
import com.teltavel.rsmc.util.weighted
import com.mojang.serialization.MapCodec
import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.level.Level
import java.util.Random
import kotlin.random.asKotlinRandom

/** Casts one of [spells], picked by weight on each cast. */
class RandomSpellSelect(val spells: IndexedList<Weighted<MagicSpell>>) : MobVariantScript {
    /**
     * Always true here, which marks this script as one that casts spells.
     */
    override val usesMagic: Boolean = true

    /**
     * Wraps the given Java Random with asKotlinRandom so that getRandomItem draws from the
     * caller's generator. The self, other and world arguments are not consulted.
     */
    override fun selectSpell(self: LivingEntity, other: LivingEntity, world: Level, random: Random): MagicSpell? =
        spells.getRandomItem(random.asKotlinRandom())

    companion object {
        val CODEC: MapCodec<RandomSpellSelect> = mapCodec {
            it.group(
                weighted(MagicSpells.codec).indexedList().fieldOfFor(RandomSpellSelect::spells)
            ).apply(it, ::RandomSpellSelect)
        }
    }
}
