/*
 * Builds the weaponsmith shop and stores it in the given EntityShops under that key. Bronze, iron
 * and steel weapons are stocked in three slot ranges with falling amounts, then a SpecifiedItems
 * script is attached over every metal kit's weapons, shield and defender. All steps share one
 * builder, so stocking and scripting must come before getShop.
 */
package com.teltavel.rsmc.plugins.builtin.shops

import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.library.kit.MetalItemKit
import com.teltavel.rsmc.plugins.api.data.PluginLoadingContext
import com.teltavel.rsmc.trading.EntityShops
import com.teltavel.rsmc.util.toIndexedList
import net.minecraft.world.entity.EntityType
import net.minecraft.world.entity.npc.VillagerProfession
import net.minecraft.world.item.Item

internal object BuiltinShopsWeaponsClosure : (EntityShops, PluginLoadingContext) -> Unit {
    override fun invoke(builtin: EntityShops, it: PluginLoadingContext) {
        val key = "weaponsmith"
        val profession = VillagerProfession.f_35599_
        val buy = BuiltinShops.DEFAULT_BUY
        val sell = BuiltinShops.DEFAULT_SELL
        val builder = EntityShops.Builder()

        // Stocks a metal tier's weapons in consecutive slots starting at the given offset
        fun MetalItemKit.stockItems(offset: Int, amount: Int) {
            // Slot is index plus offset, so the third iron weapon (index 2) lands in slot 11.
            weapons.forEachIndexed { gearIndex, gear ->
                builder.stock(gear, gearIndex + offset, amount)
            }
        }

        // Offsets step by 9, so tiers keep separate slot ranges only while each kit has at most
        // nine weapons.
        ItemLibrary.metal.bronze.stockItems(0, 10)
        ItemLibrary.metal.iron.stockItems(9, 5)
        ItemLibrary.metal.steel.stockItems(18, 1)

        val items = mutableListOf<Item>()
        // This covers every kit ItemLibrary.metal iterates, not only the three stocked above.
        ItemLibrary.metal.forEach { kitIterator ->
            items.addAll(kitIterator.weapons)
            items.add(kitIterator.shield)
            items.add(kitIterator.defender)
        }

        val indexedItems = items.toIndexedList()
        builder.script(SpecifiedItems(indexedItems))

        builtin[key] = builder.getShop(buy, sell, EntityType.f_20492_, profession, null)
    }
}
