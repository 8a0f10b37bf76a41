/*
 * Decodes one weighted drop entry in a flat form, where each provider choice and each drop data
 * field is an optional key on the same object. The record codec built in invoke decodes every key
 * into an Optional and passes them to toWeighted. toWeighted picks one provider by a fixed
 * precedence, then takes a nested dropData or builds one from the loose amount and flag keys, and
 * finally wraps the drop with a weight and a tail.
 */
package com.teltavel.rsmc.droptable

import com.teltavel.rsmc.codec.ITEMSTACK_CODEC
import com.teltavel.rsmc.codec.optionalLegacy
import com.teltavel.rsmc.codec.recordCodec
import com.teltavel.rsmc.droptable.provider.DropProvider
import com.teltavel.rsmc.droptable.provider.ItemDrop
import com.teltavel.rsmc.droptable.provider.ItemsDrop
import com.teltavel.rsmc.droptable.provider.NamedDrop
import com.teltavel.rsmc.droptable.provider.NothingDrop
import com.teltavel.rsmc.droptable.provider.ScriptedDrop
import com.teltavel.rsmc.getOrNull
import com.teltavel.rsmc.plugins.api.script.BaseScript
import com.teltavel.rsmc.util.IndexedList
import com.teltavel.rsmc.util.emptyIndexedList
import com.teltavel.rsmc.util.toIndexedList
import com.teltavel.rsmc.util.Weighted
import com.teltavel.rsmc.util.weighted
import com.mojang.serialization.Codec
import net.minecraft.util.ExtraCodecs
import net.minecraft.world.item.ItemStack
import java.util.Optional

/**
 * Builds the codec for the flat legacy format of a weighted drop, where every
 * provider and drop data field may appear directly on the entry.
 */
internal object DropCompanionLEGACYWEIGHTEDCODECClosure : () -> Codec<Weighted<Drop>> {

    override fun invoke(): Codec<Weighted<Drop>> {
        return recordCodec {
            // The field order here must match the parameter order of toWeighted, because apply
            // hands the decoded values over by position.
            it.group(
                DropProvider.CODEC.optionalLegacy("provider"),
                Codec.STRING.optionalLegacy("named"),
                DropTable.CODEC.optionalLegacy("table"),
                BaseScript.codec(DropProviderScript::class).optionalLegacy("script"),
                Drop.CODEC.listOf().optionalLegacy("items"),
                ITEMSTACK_CODEC.optionalLegacy("item"),
                DropData.CODEC.optionalLegacy("dropData"),
                ExtraCodecs.f_144628_.optionalLegacy("min"),
                ExtraCodecs.f_144628_.optionalLegacy("max"),
                Codec.BOOL.optionalLegacy("groom"),
                Codec.BOOL.optionalLegacy("exclusive"),
                Codec.BOOL.optionalLegacy("announce"),
                BaseScript.listCodec(DropScript::class).optionalLegacy("scripts"),
                Codec.FLOAT.optionalLegacy("weight"),
                Codec.FLOAT.optionalLegacy("tail"),
            ).apply(it, ::toWeighted)
        }
    }

    /**
     * Provider keys are checked in the order provider, named, table, script, items, item. An entry
     * with both named and item therefore becomes a NamedDrop and the item is ignored. A table is
     * used as the provider as it stands, without wrapping.
     */
    private fun toWeighted(
        providerOrNull: Optional<DropProvider>,
        named: Optional<String>,
        table: Optional<DropTable>,
        script: Optional<DropProviderScript>,
        items: Optional<List<Drop>>,
        item: Optional<ItemStack>,
        dropData: Optional<DropData>,
        min: Optional<Int>,
        max: Optional<Int>,
        groom: Optional<Boolean>,
        exclusive: Optional<Boolean>,
        announce: Optional<Boolean>,
        scripts: Optional<IndexedList<DropScript>>,
        weight: Optional<Float>,
        tail: Optional<Float>,
    ): Weighted<Drop> {
        // The first present provider field wins; nothing given means no drop.
        val provider = providerOrNull.getOrNull()
            ?: named.getOrNull()?.let(::NamedDrop)
            ?: table.getOrNull()
            ?: script.getOrNull()?.let(::ScriptedDrop)
            ?: items.getOrNull()?.toIndexedList()?.let(::ItemsDrop)
            ?: item.getOrNull()?.let(::ItemDrop)
            ?: NothingDrop
        // A present dropData wins outright, so any loose min, max, groom, exclusive, announce or
        // scripts keys beside it are ignored.
        val data = dropData.getOrNull() ?: run {
            // max falls back to min, so {min: 3} gives 3 to 3, an empty entry gives 1 to 1, and
            // {max: 4} alone gives 1 to 4.
            val minAmount = min.getOrNull() ?: 1
            DropData(
                min = minAmount,
                max = max.getOrNull() ?: minAmount,
                groom = groom.getOrNull() ?: false,
                exclusive = exclusive.getOrNull() ?: false,
                announce = announce.getOrNull() ?: false,
                scripts = scripts.getOrNull() ?: emptyIndexedList()
            )
        }

        // weight and tail each default to 1, so an empty object decodes to a NothingDrop with
        // weight 1 and tail 1.
        return Drop(provider, data).weighted(weight.getOrNull() ?: 1f, tail.getOrNull() ?: 1f)
    }
}
