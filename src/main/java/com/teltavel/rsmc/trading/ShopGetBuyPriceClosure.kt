package com.teltavel.rsmc.trading

// The buy price the shop's stock names for an item, if any
internal object ShopGetBuyPriceClosure : (StockedItem) -> Int? {
    override fun invoke(item: StockedItem): Int? = item.buyPrice
}
