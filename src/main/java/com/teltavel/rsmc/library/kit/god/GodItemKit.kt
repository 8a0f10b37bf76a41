/*
 * Builds a kit of god-themed items and, when constructed, registers values and magic equipment
 * details for them. The page, book and blessing come from a register closure, and the god wars kit
 * is added only when god wars data is given. The book's stats come from the caller's setupBook,
 * while the blessing's come from fixed closures.
 */
package com.teltavel.rsmc.library.kit.god

import com.teltavel.rsmc.item.data.value.ItemValues
import com.teltavel.rsmc.library.kit.ItemKit
import com.teltavel.rsmc.plugins.api.data.builtin
import com.teltavel.rsmc.skill.MapBuilder
import com.teltavel.rsmc.skill.combat.CombatType
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStat
import com.teltavel.rsmc.skill.combat.equipment.detail.EquipmentDetails

import net.minecraft.world.item.Item

class GodItemKit(
    name: String,
    val colors: Pair<Int, Int>,
    godWarsData: GodWarsKit.Data?,
    private val setupBook: (MapBuilder<EquipmentStat, Int>).() -> Unit
) : ItemKit(name, 1f) {

    /**
     * This must be declared before the init block, because properties and init blocks run in
     * source order and init reads page, book and blessing through it.
     */
    private val register = GodItemKitRegisterClosure(name, godWarsData, this)

    /**
     * Each access calls get() again and does not keep the result.
     */
    val page: Item get() = register.page.get()

    val book: Item get() = register.book.get()

    val blessing: Item get() = register.blessing.get()

    val godWars: GodWarsKit? get() = register.godWars

    /**
     * When godWars is null, the list holds only the three base items.
     */
    val items: List<Item> get() = listOf(page, book, blessing) + (godWars?.items ?: emptyList())

    init {
        ItemValues.builtin {
            // If the page holds only this 400, the book line below comes to 400 * 4 * 9 / 10 =
            // 1440.
            page += 400
            blessing += 200
            // A book is worth 90% of the four pages it is made from, scaled by 9/10 after multiplying.
            book += page * 4 * 9 / 10
        }

        EquipmentDetails.builtin {
            invoke(CombatType.MAGIC) {
                book {
                    skills(GodItemKitClosure2x1x1x1)
                    // The book's magic stats differ from kit to kit, because they come from the
                    // constructor's setupBook.
                    stats(setupBook)
                }

                blessing {
                    skills(GodItemKitClosure2x1x2x1)
                    stats(GodItemKitClosure2x1x2x2)
                }
            }
        }
    }
}
