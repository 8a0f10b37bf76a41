/*
 * Bundles one kit of five armor pieces, a hilt, a sword and key items, handing their registration
 * to a GodWarsKitRegisterClosure built from the constructor arguments. Each item property reads
 * the registered item through that object on every access. The init block feeds the kit into two
 * builtin data sets: item values scaled from one base value, and equipment details with per-slot
 * stats for the kit's combat type. Data keeps the shared settings so a kit can later be made from
 * just a name and colors.
 */
package com.teltavel.rsmc.library.kit.god

import com.teltavel.rsmc.item.ItemMeleeWeapon
import com.teltavel.rsmc.item.ItemUndecoratableArmor
import com.teltavel.rsmc.item.data.value.ItemValues
import com.teltavel.rsmc.item.model.armor.godwars.GodWarsArmorModels
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.library.kit.StatHelper
import com.teltavel.rsmc.plugins.api.data.builtin
import com.teltavel.rsmc.skill.combat.CombatType
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStat
import com.teltavel.rsmc.skill.combat.equipment.detail.EquipmentDetails
import net.minecraft.world.item.Item

class GodWarsKit(
    name: String,
    colors: Pair<Int, Int>,
    props: Item.Properties,
    private val combatType: CombatType,
    hasKeyFragment: Boolean,
    internal val getArmorModels: () -> GodWarsArmorModels,
) {

    /**
     * Initialized before the init block runs, so it receives this before the kit's values and
     * equipment details are set up.
     */
    private val register = GodWarsKitRegisterClosure(name, hasKeyFragment, props, this, colors)
    val head: ItemUndecoratableArmor
        get() = register.head.get()

    val body: ItemUndecoratableArmor
        get() = register.body.get()

    val legs: ItemUndecoratableArmor
        get() = register.legs.get()

    val boots: ItemUndecoratableArmor
        get() = register.boots.get()

    val gloves: ItemUndecoratableArmor
        get() = register.gloves.get()

    val hilt: Item
        get() = register.hilt.get()

    val sword: ItemMeleeWeapon
        get() = register.sword.get()

    /**
     * Null whenever the register holds no key fragment.
     */
    val keyFragment: Item?
        get() = register.keyFragment?.get()

    val key: Item
        get() = register.key.get()
    
    val armorItems: Array<ItemUndecoratableArmor> get() = arrayOf(head, body, legs, boots, gloves)
    /**
     * Leaves out the key and key fragment, and lists the five armor pieces first in head, body,
     * legs, boots, gloves order.
     */
    val items: List<Item> get() = armorItems.toList() + listOf(hilt, sword)

    init {
        builtin(ItemValues) { _ ->
            head += BASE_VALUE * 5
            body += BASE_VALUE * 8
            legs += BASE_VALUE * 7
            gloves += BASE_VALUE * 2
            boots += BASE_VALUE * 4
            hilt += BASE_VALUE * 10 * 10
            // The sword is worth the hilt plus three godsword shards
            sword += hilt + ItemLibrary.godswordShard * 3
        }

        builtin(EquipmentDetails) { _ ->
            val stats = StatHelper(7.0, combatType)

            // Each armor slot gets the same category and its matching stat map from stats.
            this(combatType) {
                head(category = "guide.category.misc") { skills(stats.fullHelmStats) }
                body(category = "guide.category.misc") { skills(stats.chestStats) }
                legs(category = "guide.category.misc") { skills(stats.legsStats) }
                boots(category = "guide.category.misc") { skills(stats.bootStats) }
                gloves(category = "guide.category.misc") { skills(stats.gloveStats) }
            }
        }
    }

    internal fun EquipmentDetails.Builder.skills(stats: Map<EquipmentStat, Int>) {
        // Adds the shared skill settings before applying this slot's stat bonuses.
        skills(GodWarsKitSkillsClosure)
        applyStats(stats)
    }

    companion object {
        private const val BASE_VALUE = 5000
    }

    class Data(
        private val props: Item.Properties,
        private val combatType: CombatType,
        private val hasKeyFragment: Boolean = true,
        private val model: () -> GodWarsArmorModels
    ) {
        /**
         * Data holds everything but name and colors, so one Data can make several kits;
         * hasKeyFragment defaults to true.
         */
        fun makeKit(name: String, colors: Pair<Int, Int>): GodWarsKit =
            GodWarsKit(name, colors, props, combatType, hasKeyFragment, model)
    }
}
