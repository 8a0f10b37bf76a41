/*
 * Describes one drop's quantity and flags, and is decoded from data through CODEC. A DropData
 * pairs with a DropProvider to make a Drop. randomCount picks a count between min and max
 * inclusive, and tooltipItems shows that range or the fixed count. When decoding, missing fields
 * take the same defaults as the constructor, and max falls back to min.
 */
package com.teltavel.rsmc.droptable

import com.teltavel.rsmc.codec.optionalFor
import com.teltavel.rsmc.codec.orEmptyFor
import com.teltavel.rsmc.codec.recordCodec
import com.teltavel.rsmc.droptable.provider.DropProvider
import com.teltavel.rsmc.plugins.api.script.BaseScript
import com.teltavel.rsmc.screen.tooltip.TooltipTextComponent
import com.teltavel.rsmc.util.IndexedList
import com.teltavel.rsmc.util.emptyIndexedList
import com.teltavel.rsmc.util.toIndexedList
import com.teltavel.rsmc.util.translate
import com.mojang.serialization.Codec
import net.minecraft.util.ExtraCodecs
import java.util.Optional

data class DropData(
    // Codec fields
    val min: Int = 1,
    val max: Int = min,
    val groom: Boolean = false,
    val exclusive: Boolean = false,

    /** Whether this drop should be announced. */
    val announce: Boolean = false,
    val scripts: IndexedList<DropScript> = emptyIndexedList()
) {
    /**
     * Accepts a plain List of scripts and converts it to an IndexedList, so the codec's apply can
     * pass its decoded list directly.
     */
    constructor(
        min: Int,
        max: Int,
        groom: Boolean,
        exclusive: Boolean,
        announce: Boolean,
        scripts: List<DropScript>
    ) : this(min, max, groom, exclusive, announce, scripts.toIndexedList())

    fun getDrop(provider: DropProvider): Drop = Drop(provider, this)

    /**
     * The upper bound of nextInt is exclusive, so max + 1 makes max reachable: min 2, max 4 yields
     * 2, 3 or 4. min must not exceed max.
     */
    fun randomCount(context: DropTableContext) = context.random.nextInt(min, max + 1)

    val tooltipItems: List<TooltipTextComponent> get() = buildList {
        // With min 2 and max 5 a range line is shown. With min 3 and max 3 a count line is shown.
        // A single fixed drop of 1 shows nothing.
        if (min != max) add(TooltipTextComponent("drop.data.range".translate(min, max)))
        else if (min != 1) add(TooltipTextComponent("drop.data.count".translate(min)))
    }

    companion object {
        val default = DropData()
        /**
         * max is always written out, even when it equals min. When max is absent on decode, it
         * becomes the decoded min.
         */
        val CODEC: Codec<DropData> = recordCodec {
            it.group(
                ExtraCodecs.f_144628_.optionalFor(DropData::min, 1),
                ExtraCodecs.f_144628_.optionalFieldOf("max").forGetter<DropData> { data -> Optional.of(data.max) },
                Codec.BOOL.optionalFor(DropData::groom, false),
                Codec.BOOL.optionalFor(DropData::exclusive, false),
                Codec.BOOL.optionalFor(DropData::announce, false),
                BaseScript.listCodec<DropScript>().orEmptyFor(DropData::scripts),
            ).apply(it) { min, max, groom, exclusive, announce, scripts ->
                DropData(min, max.orElse(min), groom, exclusive, announce, scripts)
            }
        }
    }
}
