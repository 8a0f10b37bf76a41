/*
 * Constructs a BlockBank from the shared serverBlockProps with no further configuration.
 */
package com.teltavel.rsmc.library.item

import com.teltavel.rsmc.block.BlockBank

internal object ItemLibraryBankClosure2 : () -> BlockBank {
    override fun invoke(): BlockBank {
        return BlockBank(ItemLibrary.serverBlockProps)
    }
}
