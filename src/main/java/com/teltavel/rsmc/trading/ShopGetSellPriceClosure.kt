package com.teltavel.rsmc.trading

// The sell price the shop's stock names for an item, if any
internal object ShopGetSellPriceClosure : (StockedItem) -> Int? {
    override fun invoke(item: StockedItem): Int? = item.sellPrice
}
