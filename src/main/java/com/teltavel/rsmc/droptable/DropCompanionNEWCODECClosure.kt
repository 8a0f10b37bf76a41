/*
 * Encodes a Drop as a record of two optional fields, provider and dropData, with NothingDrop and
 * DropData.default as their defaults.
 */
package com.teltavel.rsmc.droptable

import com.teltavel.rsmc.codec.optionalFor
import com.teltavel.rsmc.codec.recordCodec
import com.teltavel.rsmc.droptable.provider.DropProvider
import com.teltavel.rsmc.droptable.provider.NothingDrop
import com.mojang.serialization.Codec

/**
 * Builds the codec for a drop, leaving out fields that hold their default value.
 */
internal object DropCompanionNEWCODECClosure : () -> Codec<Drop> {

    override fun invoke(): Codec<Drop> {
        return recordCodec {
            // Defaults are detected with !=, so a value equal to its default is left out. The
            // field order must match the Drop constructor, because apply passes the values by
            // position.
            it.group(
                DropProvider.CODEC.optionalFor(Drop::provider, NothingDrop, take = { p -> p != NothingDrop }),
                DropData.CODEC.optionalFor(Drop::dropData, DropData.default, take = { d -> d != DropData.default })
            ).apply(it, ::Drop)
        }
    }
}
