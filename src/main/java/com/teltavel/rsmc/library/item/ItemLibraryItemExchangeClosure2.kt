/*
 * Singleton supplier that builds a new BlockItemExchange from the shared
 * ItemLibrary.serverBlockProps on each call.
 */
package com.teltavel.rsmc.library.item

import com.teltavel.rsmc.block.BlockItemExchange

internal object ItemLibraryItemExchangeClosure2 : () -> BlockItemExchange {
    override fun invoke(): BlockItemExchange {
        return BlockItemExchange(ItemLibrary.serverBlockProps)
    }
}
