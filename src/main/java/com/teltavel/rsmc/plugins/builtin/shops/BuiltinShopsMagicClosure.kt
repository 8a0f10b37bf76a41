/*
 * Builds the librarian shop and registers it under "librarian". Air, water, earth, fire and mind
 * runes are stocked at positions 0 to 4 with 250 each. Chaos, body and cosmic runes follow at 5 to
 * 7 with smaller amounts, then a common-wood staff at 9 and the four elemental staffs of common
 * wood at 10 to 13. A SpecifiedItems script over both staff items and every rune comes next, and
 * then getShop uses the default buy and sell values.
 */
package com.teltavel.rsmc.plugins.builtin.shops

import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.plugins.api.data.PluginLoadingContext
import com.teltavel.rsmc.trading.EntityShops
import com.teltavel.rsmc.util.toIndexedList
import net.minecraft.world.entity.EntityType
import net.minecraft.world.entity.npc.VillagerProfession
import net.minecraft.world.item.Item

internal object BuiltinShopsMagicClosure : (EntityShops, PluginLoadingContext) -> Unit {
    override fun invoke(builtin: EntityShops, context: PluginLoadingContext) {
        val builder = EntityShops.Builder()
        builder.apply {
            // withIndex pairs each kit with its position, so this array's order sets each rune's
            // second argument: air gets 0 and mind, the fifth kit, gets 4.
            for ((index, kit) in arrayOf(
                ItemLibrary.rune.air,
                ItemLibrary.rune.water,
                ItemLibrary.rune.earth,
                ItemLibrary.rune.fire,
                ItemLibrary.rune.mind,
            ).withIndex()) {
                stock(kit.rune, index, 250)
            }

            stock(ItemLibrary.rune.chaos.rune, 5, 25)
            stock(ItemLibrary.rune.body.rune, 6, 100)
            stock(ItemLibrary.rune.cosmic.rune, 7, 50)

            stock(ItemLibrary.staff.getItem(ItemLibrary.wood.common), 9, 10)
            for ((i, kit) in arrayOf(
                ItemLibrary.rune.air,
                ItemLibrary.rune.water,
                ItemLibrary.rune.earth,
                ItemLibrary.rune.fire,
            ).withIndex()) {
                // The position is 10 plus the array index, so fire, the fourth kit, goes to 13.
                stock(ItemLibrary.elementalStaff.getItem(ItemLibrary.wood.common, kit), 10 + i, 5)
            }

            val items = buildList<Item> {
                add(ItemLibrary.staff)
                add(ItemLibrary.elementalStaff)

                // Each kit in ItemLibrary.rune contributes its rune item to the tradeable list.
                addAll(ItemLibrary.rune.map { it.rune })
            }
            script(SpecifiedItems(items.toIndexedList()))
        }
        builtin.set(
            "librarian",
            builder.getShop(
                BuiltinShops.DEFAULT_BUY,
                BuiltinShops.DEFAULT_SELL,
                EntityType.f_20492_,
                VillagerProfession.f_35594_,
                null,
            ),
        )
    }
}
