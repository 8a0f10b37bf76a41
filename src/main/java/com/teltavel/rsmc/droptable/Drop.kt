/*
 * Defines one drop-table entry, which pairs a DropProvider that produces items with DropData that
 * holds the entry's settings and scripts. getResult asks the provider for a DropResult, then runs
 * each DropData script's onUse on the items, while isValid requires every script to accept the
 * context. modifyDrops lets an exclusive drop remove itself from a weighted candidate list. The
 * companion holds codecs that try the current format first and fall back to a legacy layout of
 * flat fields.
 */
package com.teltavel.rsmc.droptable

import com.teltavel.rsmc.codec.alternativeCodec
import com.teltavel.rsmc.codec.lazyCodec
import com.teltavel.rsmc.codec.optionalLegacy
import com.teltavel.rsmc.codec.optionalTake
import com.teltavel.rsmc.codec.recordCodec
import com.teltavel.rsmc.codec.ITEMSTACK_CODEC
import com.teltavel.rsmc.droptable.provider.DropProvider
import com.teltavel.rsmc.droptable.provider.DropResult
import com.teltavel.rsmc.droptable.provider.ItemDrop
import com.teltavel.rsmc.droptable.provider.ItemsDrop
import com.teltavel.rsmc.droptable.provider.NamedDrop
import com.teltavel.rsmc.droptable.provider.NothingDrop
import com.teltavel.rsmc.droptable.provider.ScriptedDrop
import com.teltavel.rsmc.orNull
import com.teltavel.rsmc.plugins.api.PluginObject
import com.teltavel.rsmc.plugins.api.script.BaseScript
import com.teltavel.rsmc.util.emptyIndexedList
import com.teltavel.rsmc.util.toIndexedList
import com.teltavel.rsmc.util.Weighted
import com.teltavel.rsmc.util.weighted
import com.mojang.serialization.Codec
import net.minecraft.util.ExtraCodecs

data class Drop(val provider: DropProvider, val dropData: DropData) : PluginObject {

    fun isValid(context: DropTableContext): Boolean {
        // all() returns true on an empty list, so a drop with no scripts is always valid.
        return dropData.scripts.all { it.isValid(context) }
    }

    fun getResult(context: DropTableContext): DropResult {
        val result = provider.getResult(context, dropData)
        val items = result.items
        // Scripts run in list order, only after the provider has produced items, and they receive
        // the same items collection that the returned result holds.
        dropData.scripts.forEach { it.onUse(context, items) }
        return result
    }

    fun modifyDrops(list: MutableCollection<Weighted<Drop>>) {
        if (dropData.exclusive) {
            // The identity check (===) removes only entries holding this exact instance, not equal
            // data-class copies; a non-exclusive drop leaves the list unchanged.
            list.removeIf { it.item === this }
        }
    }

    companion object {
        private val LEGACY_WEIGHTED_CODEC: Codec<Weighted<Drop>> = lazyCodec(DropCompanionLEGACYWEIGHTEDCODECClosure)

        /**
         * The body refers to CODEC, which is declared later in this companion, so building the
         * codec eagerly here would read CODEC before it is initialised.
         */
        private val LEGACY_CODEC: Codec<Drop> = lazyCodec {
            recordCodec { instance ->
                instance.group(
                    DropProvider.CODEC.optionalTake(Drop::provider) { it != NothingDrop },
                    Codec.STRING.optionalLegacy("named"),
                    DropTable.CODEC.optionalLegacy("table"),
                    BaseScript.codec(DropProviderScript::class).optionalLegacy("script"),
                    CODEC.listOf().optionalLegacy("items"),
                    ITEMSTACK_CODEC.optionalLegacy("item"),
                    DropData.CODEC.optionalTake(Drop::dropData) { it != DropData.default },
                    ExtraCodecs.f_144628_.optionalLegacy("min"),
                    ExtraCodecs.f_144628_.optionalLegacy("max"),
                    Codec.BOOL.optionalLegacy("groom"),
                    Codec.BOOL.optionalLegacy("exclusive"),
                    Codec.BOOL.optionalLegacy("announce"),
                    BaseScript.listCodec(DropScript::class).optionalLegacy("scripts")
                ).apply(instance) { providerOrNull, named, table, script, items, item, dropData, min, max, groom, exclusive, announce, scripts ->
                    // Falls back through the legacy provider fields, ending at NothingDrop
                    val provider = providerOrNull.orNull
                        ?: named.orNull?.let { NamedDrop(it) }
                        ?: table.orNull
                        ?: script.orNull?.let { ScriptedDrop(it) }
                        ?: items.orNull?.toIndexedList()?.let(::ItemsDrop)
                        ?: item.orNull?.let(::ItemDrop)
                        ?: NothingDrop

                    // An explicit dropData field wins, and the flat min, max, groom, exclusive,
                    // announce and scripts fields are then ignored. Without it, min defaults to 1
                    // and max defaults to min, so min 3 alone gives 3..3 and nothing at all gives
                    // 1..1.
                    val data = dropData.orNull ?: run {
                        val minValue = min.orNull ?: 1
                        DropData(
                            min = minValue,
                            max = max.orNull ?: minValue,
                            groom = groom.orNull ?: false,
                            exclusive = exclusive.orNull ?: false,
                            announce = announce.orNull ?: false,
                            scripts = scripts.orNull ?: emptyIndexedList()
                        )
                    }

                    Drop(provider, data)
                }
            }
        }

        private val NEW_CODEC: Codec<Drop> = lazyCodec(DropCompanionNEWCODECClosure)

        /**
         * Each input is decoded with the new format first, and the legacy layout is used only if
         * that fails.
         */
        val CODEC: Codec<Drop> = alternativeCodec(NEW_CODEC, LEGACY_CODEC)

        /**
         * Accepts either a weighted wrapper around any CODEC form or the legacy weighted layout.
         */
        val WEIGHTED_CODEC: Codec<Weighted<Drop>> = alternativeCodec(CODEC.weighted(), LEGACY_WEIGHTED_CODEC)

        val EMPTY_WEIGHTED: Weighted<Drop> = EMPTY_DROP.weighted()
    }
}
