/*
 * Describes one stocked trade item: its item stack, its default stock count, its restock time and
 * optional buy and sell prices, with a codec that reads and writes it.
 */
package com.teltavel.rsmc.trading

import com.teltavel.rsmc.codec.ITEMSTACK_CODEC
import com.teltavel.rsmc.codec.fieldOfFor
import com.teltavel.rsmc.codec.nullableFor
import com.teltavel.rsmc.codec.optionalFor
import com.teltavel.rsmc.codec.recordCodec
import com.teltavel.rsmc.getOrNull
import com.mojang.serialization.Codec
import net.minecraft.world.item.ItemStack

class StockedItem(
    val stack: ItemStack,
    val defaultStock: Int,
    val restockTime: Int,
    val buyPrice: Int?,
    val sellPrice: Int?
) {
    companion object {
        /**
         * Stack and defaultStock are required, a missing restockTime decodes as 1200, and an
         * absent buyPrice or sellPrice becomes null.
         */
        val CODEC: Codec<StockedItem> = recordCodec { instance ->
            instance.group(
                ITEMSTACK_CODEC.fieldOfFor(StockedItem::stack),
                Codec.INT.fieldOfFor(StockedItem::defaultStock),
                Codec.INT.optionalFor(StockedItem::restockTime, 1200),
                Codec.INT.nullableFor(StockedItem::buyPrice),
                Codec.INT.nullableFor(StockedItem::sellPrice)
            ).apply(instance) { stack, defaultStock, restockTime, buyPrice, sellPrice ->
                StockedItem(stack, defaultStock, restockTime, buyPrice.getOrNull(), sellPrice.getOrNull())
            }
        }
    }
}
