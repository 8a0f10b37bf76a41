package com.teltavel.rsmc.item

import net.minecraft.world.item.ItemStack

/** An item that attacks on right click; its attack time is the cooldown shown on the HUD. */
interface RightClickAttackProvider {
    fun getAttackTime(stack: ItemStack): Int
}
