/*
 * Builds a leather or dragonhide equipment kit whose tier value sets its level, experience,
 * durability and skill value, and registers hide, leather, scrap and a seven-piece armor set named
 * after the kit. Property initializers and the init block run in textual order. The armor set is
 * created before init, so registerEquipment and registerGuides can read its pieces. The slot
 * getters forward to that set.
 */
package com.teltavel.rsmc.library.kit

import com.teltavel.rsmc.getValue
import com.teltavel.rsmc.item.ItemArmor
import com.teltavel.rsmc.item.ItemCape
import com.teltavel.rsmc.item.ItemDecoratableMeleeWeapon
import com.teltavel.rsmc.item.model.armor.StandardArmorModelSet
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.library.item.colors.ArmorColor
import com.teltavel.rsmc.library.itemgroup.ItemGroups
import com.teltavel.rsmc.library.kit.provider.ArmorSetProvider
import com.teltavel.rsmc.library.kit.provider.HideAndLeatherProvider
import com.teltavel.rsmc.library.kit.provider.LevelAndExpProvider
import com.teltavel.rsmc.library.tint
import com.teltavel.rsmc.plugins.api.data.builtin
import com.teltavel.rsmc.skill.combat.CombatType
import com.teltavel.rsmc.skill.combat.equipment.detail.EquipmentDetails
import com.teltavel.rsmc.skill.guide.Guides
import com.teltavel.rsmc.skill.Skills

import net.minecraft.world.item.Item

class LeatherItemKit(
    name: String,
    val tierValue: Double,
    val color: Int,
    val isDragonhide: Boolean = false,
    maxUsesMultiplier: Int = 1
) : ItemKit(name, 1f / tierValue.toFloat()), ArmorSetProvider, LevelAndExpProvider, HideAndLeatherProvider {
    /**
     * All of these values come from tierValue. For example, tierValue 2 gives experience
     * (2+1)*2*3+10 = 28.
     */
    override val level = levelForTier(tierValue)
    /**
     * The default multiplier of 1 keeps the tier's base value, and this result goes into the armor
     * item properties.
     */
    private val maxUses = maxUsesForTier(tierValue) * maxUsesMultiplier
    private val usageLevel = usageLevelForTier(tierValue)
    override val experience = (tierValue + 1.0) * tierValue * 3.0 + 10.0

    val craftingItemProps: Item.Properties = Item.Properties().m_41491_(ItemGroups.crafting)

    /**
     * The id format depends on isDragonhide, and both hide and leather are tinted with the kit
     * color.
     */
    override val hide: Item by ItemLibrary.item(
        if (isDragonhide) "${name}_dragonhide" else "item_hide_${name}"
    ) { Item(craftingItemProps).tint(color) }

    override val leather: Item by ItemLibrary.item(
        if (isDragonhide) "${name}_dragon_leather" else "item_leather_${name}",
    ) { Item(craftingItemProps).tint(color) }

    val scrap: Item by ItemLibrary.item(
        if (isDragonhide) "${name}_dragon_leather_scrap" else "${name}_leather_scrap",
        LeatherItemKitScrapClosure2(this)
    )

    val boots: ItemArmor get() = armor.boots
    val legs: ItemArmor get() = armor.legs
    val chest: ItemArmor get() = armor.body
    val cowl: ItemArmor get() = armor.head
    val vambrace: ItemArmor get() = armor.gloves
    val buckler: ItemDecoratableMeleeWeapon get() = armor.shield
    val cloak: ItemCape get() = armor.cape
    /**
     * Each access builds a new ArmorSet from the current slots, and armorItems lists them in the
     * same order.
     */
    override val armorSet get() = ArmorSet(boots, legs, chest, cowl, vambrace, buckler, cloak)
    val armorItems: Array<Item> get() = arrayOf(boots, legs, chest, cowl, vambrace, buckler, cloak)

    val armor = StandardArmorSet(
        ArmorColor(color),
        Item.Properties().m_41491_(ItemGroups.rangedArmor).m_41503_(maxUses).setNoRepair(),
        ::leather,
        StandardArmorModelSet("leather"),
        "leather/cape",
        {
            // Generic slot names are renamed to their leather item counterparts
            val converted = when (it) {
                "gloves" -> "vambrace"
                "shield" -> "buckler"
                "body" -> "chest"
                "cape" -> "cloak"
                "head" -> "cowl"
                else -> it
            }
            // For example, name "green" gives "green_dragonhide_vambrace" for dragonhide and
            // "item_vambrace_green" otherwise.
            if (isDragonhide) "${name}_dragonhide_${converted}" else "item_${converted}_${name}"
        }
    )

    /**
     * This must stay below the armor declaration, or registerGuides would read chest before armor
     * is assigned.
     */
    init {
        registerEquipment()
        registerGuides()
    }

    fun skills(builder: EquipmentDetails.Builder) {
        with(builder) {
            skills {
                // Defence and Ranged receive the same usageLevel.
                Skills.DEFENCE += usageLevel
                Skills.RANGED += usageLevel
            }
        }
    }

    private fun registerEquipment() {
        EquipmentDetails builtin {
            // For example, usageLevel 40 gives id 4.0.
            val id = usageLevel / 10.0
            invoke(CombatType.RANGED, LeatherItemKitRegisterEquipmentClosure1x1(this@LeatherItemKit, id))
        }
    }

    private fun registerGuides() {
        Guides builtin {
            addEquipmentGuideForMaterial(
                chest,
                "leather.$materialName",
                "guide.category.leather.armor",
                "$materialName.leather.armor"
            )
        }
    }
}
