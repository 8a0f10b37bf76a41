/*
 * Pairs a min and max RpCount with a provider that turns an integer pair into a Drop, and makes
 * the whole thing serialisable. The provider is either one item stack or a drop table named by a
 * string, and the codec tells them apart by which key is present.
 */
package com.teltavel.rsmc.plugins.builtin.barrows

import com.teltavel.rsmc.codec.ITEMSTACK_CODEC
import com.teltavel.rsmc.codec.dispatchByKey
import com.teltavel.rsmc.codec.fieldOfFor
import com.teltavel.rsmc.codec.recordCodec
import com.teltavel.rsmc.droptable.Drop
import com.teltavel.rsmc.droptable.drops
import com.mojang.serialization.Codec
import net.minecraft.world.item.ItemStack

class DynamicBarrowsDrop(
    val min: RpCount,
    val max: RpCount,
    val drop: (Pair<Int, Int>) -> Drop
) {
    /**
     * Passes the pair's first and second values to drops as its two arguments.
     */
    class Item(val item: ItemStack) : (Pair<Int, Int>) -> Drop {
        override fun invoke(range: Pair<Int, Int>): Drop {
            return item.drops(range.first, range.second)
        }

        companion object {
            val CODEC: Codec<Item> = ITEMSTACK_CODEC.xmap(::Item, Item::item)
        }
    }

    /**
     * The pair is not used here; the drop comes from name.drops() alone.
     */
    class Table(val name: String) : (Pair<Int, Int>) -> Drop {
        override fun invoke(range: Pair<Int, Int>): Drop {
            return name.drops()
        }

        companion object {
            val CODEC: Codec<Table> = Codec.STRING.xmap(::Table, Table::name)
        }
    }

    companion object {
        // Chooses the sub-codec by which key is present: "name" for a table, "item" for a single stack
        private val PROVIDER_CODEC = dispatchByKey(
            listOf(
                "name" to Table.CODEC,
                "item" to Item.CODEC
            ),
            ({
                // For encoding, picks the key from the provider's runtime class, and any other
                // function type gives null.
                when(it) {
                    is Table -> "name"
                    is Item -> "item"
                    else -> null
                }
        })).codec()

        /**
         * The field order matches the constructor's parameters, which apply relies on.
         */
        val CODEC = recordCodec<DynamicBarrowsDrop> {
            it.group(
                RpCount.CODEC.fieldOfFor(DynamicBarrowsDrop::min),
                RpCount.CODEC.fieldOfFor(DynamicBarrowsDrop::max),
                PROVIDER_CODEC.fieldOfFor(DynamicBarrowsDrop::drop)
            ).apply(it, ::DynamicBarrowsDrop)
        }
    }
}
