/*
 * Describes the record layout of an item stack codec: "id" holds the item, "Count" defaults to 1,
 * "size" is optional and deprecated, and "tag" holds an optional compound. Decoding builds a stack
 * from the item and the chosen count, then adds the tag if one is present. Encoding reads the
 * item, count and tag back from the stack through the private getters.
 */
package com.teltavel.rsmc.codec

import com.teltavel.rsmc.getOrNull
import com.mojang.datafixers.kinds.App
import com.mojang.serialization.codecs.RecordCodecBuilder
import net.minecraft.nbt.CompoundTag
import net.minecraft.util.ExtraCodecs
import net.minecraft.world.item.Item
import net.minecraft.world.item.ItemStack
import java.util.Optional

internal object CodecExtensionITEMSTACKCODECClosure : (RecordCodecBuilder.Instance<ItemStack>) -> App<RecordCodecBuilder.Mu<ItemStack>, ItemStack> {
    override fun invoke(instance: RecordCodecBuilder.Instance<ItemStack>): App<RecordCodecBuilder.Mu<ItemStack>, ItemStack> {
        return instance.group(
            ITEM_BY_NAME_CODEC.fieldOf("id").forGetter(::itemOf),
            ExtraCodecs.f_144628_.optionalFieldOf("Count", 1).forGetter(::countOf),
            ExtraCodecs.f_144628_.optionalFieldOf("size").deprecated(23).forGetter(::sizeOf),
            CompoundTag.f_128325_.optionalFieldOf("tag").forGetter(::tagOf)
        ).apply(instance) { item, count, size, tag ->
            // A legacy "size" value takes precedence over "Count"
            val itemStack = ItemStack(item, (size.getOrNull() ?: count).toInt())
            // The compound is applied only when "tag" was present, so a stack decoded without it
            // keeps its constructed state.
            tag.ifPresent(itemStack::m_41751_)
            itemStack
        }
    }

    private fun itemOf(stack: ItemStack): Item {
        return stack.m_41720_()
    }

    private fun countOf(stack: ItemStack): Int {
        return stack.m_41613_()
    }

    // The legacy "size" field is only read, never written
    private fun sizeOf(stack: ItemStack): Optional<Int> {
        // For example, {"id": x, "Count": 2, "size": 5} decodes to a stack of 5 but re-encodes
        // with "Count" 5 and no "size".
        return Optional.empty()
    }

    private fun tagOf(stack: ItemStack): Optional<CompoundTag> {
        // A stack with no compound gives an empty Optional, so the "tag" field is left out.
        return Optional.ofNullable(stack.m_41783_())
    }
}
