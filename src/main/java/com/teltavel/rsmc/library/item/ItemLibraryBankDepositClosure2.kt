/*
 * Creates a new bank deposit block from the library's shared server block properties on each call.
 */
package com.teltavel.rsmc.library.item

import com.teltavel.rsmc.block.BlockBankDeposit

internal object ItemLibraryBankDepositClosure2 : () -> BlockBankDeposit {
    override fun invoke(): BlockBankDeposit {
        return BlockBankDeposit(ItemLibrary.serverBlockProps)
    }
}
