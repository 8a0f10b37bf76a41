package com.teltavel.rsmc.library.item.kits

import com.teltavel.rsmc.library.kit.KitSystem
import com.teltavel.rsmc.library.kit.RuneItemKit
import com.teltavel.rsmc.world.runecrafting.RuneAltarDimensions
import net.minecraft.world.item.Item
import net.minecraft.world.level.biome.Biomes

/**
 * The runes, in the order of their runecrafting level; each has the overworld biomes its altar ruins appear in
 * and the altar dimension of RuneAltarDimensions. Runes set in an elemental staff are saved with the kit's reduction chance.
 */
object RuneKits : KitSystem<RuneItemKit>("rune") {
    val air = register(RuneItemKit("air", 1.0, 0xE8F4FF, arrayOf(Biomes.f_48158_, Biomes.f_186765_, Biomes.f_48206_), RuneAltarDimensions.air, 1f))
    val mind = register(RuneItemKit("mind", 2.0, 0xE88A2E, arrayOf(Biomes.f_48202_), RuneAltarDimensions.mind, 0.5f))
    val water = register(RuneItemKit("water", 3.0, 0x3A6FE0, arrayOf(Biomes.f_48208_, Biomes.f_48212_, Biomes.f_48174_), RuneAltarDimensions.water, 1f))
    val earth = register(RuneItemKit("earth", 4.0, 0x7A5A2E, arrayOf(Biomes.f_48176_, Biomes.f_48205_), RuneAltarDimensions.earth, 1f))
    val fire = register(RuneItemKit("fire", 5.0, 0xE8381E, arrayOf(Biomes.f_48203_, Biomes.f_48217_), RuneAltarDimensions.fire, 1f))
    val body = register(RuneItemKit("body", 6.0, 0x2E5AB0, arrayOf(Biomes.f_48151_), RuneAltarDimensions.body, 0.5f))
    val cosmic = register(RuneItemKit("cosmic", 7.0, 0xE8E03A, arrayOf(Biomes.f_186763_, Biomes.f_186764_), RuneAltarDimensions.cosmic, 0.4f))
    val chaos = register(RuneItemKit("chaos", 8.0, 0xE0A030, arrayOf(Biomes.f_48159_), RuneAltarDimensions.chaos, 0.35f))
    val astral = register(RuneItemKit("astral", 8.5, 0xD8D8E8, arrayOf(Biomes.f_186761_, Biomes.f_48148_), RuneAltarDimensions.astral, 0.3f))
    val nature = register(RuneItemKit("nature", 9.0, 0x3AA03A, arrayOf(Biomes.f_48222_, Biomes.f_48197_, Biomes.f_186769_), RuneAltarDimensions.nature, 0.3f))
    val law = register(RuneItemKit("law", 10.0, 0x2E3AE0, arrayOf(Biomes.f_48149_, Biomes.f_186762_), RuneAltarDimensions.law, 0.25f))
    val death = register(RuneItemKit("death", 11.0, 0xF0F0F0, arrayOf(Biomes.f_48152_, Biomes.f_186755_), RuneAltarDimensions.death, 0.2f))
    val blood = register(RuneItemKit("blood", 12.0, 0xB01E1E, arrayOf(Biomes.f_48194_), RuneAltarDimensions.blood, 0.15f))
    val soul = register(RuneItemKit("soul", 13.0, 0x8A3AC8, arrayOf(Biomes.f_186756_, Biomes.f_186757_), RuneAltarDimensions.soul, 0.1f))
    val infinity = register(RuneItemKit("infinity", 14.0, 0x1E1E2E, arrayOf(Biomes.f_151784_, Biomes.f_151785_), RuneAltarDimensions.infinity, 0.05f))

    /** The four elemental runes. */
    val elemental: List<RuneItemKit> get() = listOf(air, water, earth, fire)

    /** True if the item is the rune of one of the kits. */
    fun isRune(item: Item): Boolean = any { it.rune == item }
}
