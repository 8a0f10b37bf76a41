/*
 * Builds the blood rune item stack from the item library each time it is invoked.
 */
package com.teltavel.rsmc.plugins.builtin.mobs.slayer

import com.teltavel.rsmc.item.stack
import com.teltavel.rsmc.library.item.ItemLibrary
import net.minecraft.world.item.ItemStack

internal object BloodveldSetupClosure : () -> ItemStack {
    override fun invoke(): ItemStack = ItemLibrary.rune.blood.rune.stack()
}
