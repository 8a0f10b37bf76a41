/*
 * Builds a banknote item from a fresh Item.Properties with a near-maximal stack value, then tints
 * it with the banknote color before returning it.
 */
package com.teltavel.rsmc.library.item

import com.teltavel.rsmc.item.ItemBanknote
import com.teltavel.rsmc.library.item.colors.BanknoteColor
import com.teltavel.rsmc.library.tint
import net.minecraft.world.item.Item

internal object ItemLibraryBanknoteClosure2 : () -> ItemBanknote {
    override fun invoke(): ItemBanknote {
        // Banknotes stack almost without limit.
        return ItemBanknote(Item.Properties().m_41487_(Int.MAX_VALUE - 1))
            .tint(BanknoteColor)
    }
}
