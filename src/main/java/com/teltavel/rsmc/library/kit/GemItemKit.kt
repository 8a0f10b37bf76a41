/*
 * Defines one gem tier as a kit. From the single tierValue it derives the level, experience, armor
 * durability, usage level and slayer-gem data. It registers a storage block, uncut, cut, gemscale,
 * scrap and slayer-gem items, and a gemscale armor set. The init block then adds builtin data: the
 * block's value, a construction entry, equipment details, skill actions and guides. Kotlin runs
 * initializers in textual order, so the fields above init are already set when it runs.
 */
package com.teltavel.rsmc.library.kit

import com.teltavel.rsmc.getValue
import com.teltavel.rsmc.item.data.value.ItemValues
import com.teltavel.rsmc.item.model.armor.StandardArmorModelSet
import com.teltavel.rsmc.library.item.ItemFactories
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.library.item.colors.ArmorColor
import com.teltavel.rsmc.library.item.props
import com.teltavel.rsmc.library.itemgroup.ItemGroups
import com.teltavel.rsmc.library.kit.provider.ArmorSetProvider
import com.teltavel.rsmc.library.kit.provider.LevelAndExpProvider
import com.teltavel.rsmc.plugins.api.data.builtin
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.action.SkillActions
import com.teltavel.rsmc.skill.combat.equipment.detail.EquipmentDetails
import com.teltavel.rsmc.skill.construction.Constructions
import com.teltavel.rsmc.skill.guide.Guides
import com.teltavel.rsmc.skill.slayer.SlayerGemData
import net.minecraft.world.item.Item
import kotlin.math.ceil

class GemItemKit(
    name: String,
    val tierValue: Double,
    val color: Int,
    val rune: () -> Item,
    maxUsesMultiplier: Int = 1,
    type: SlayerGemData.Type = SlayerGemData.Type.CAPPED
) : ItemKit(name, 1f / tierValue.toFloat(), "gem"), ArmorSetProvider, LevelAndExpProvider {
    override val level: Int = levelForTier(tierValue)
    private val maxUses: Int = maxUsesForTier(tierValue) * maxUsesMultiplier
    internal val usageLevel: Int = usageLevelForTier(tierValue)
    /**
     * For example, tierValue 2 gives (2 + 1) * 2 * 3.0 + 10 = 28.
     */
    override val experience: Double = (tierValue + 1) * tierValue * 3.0 + 10
    val slayerGemData = SlayerGemData(tierValue, type)

    val storage by ItemFactories.translucentStorageBlock("block_$name", ItemGroups.crafting, color)

    internal val craftingItemProps = Item.Properties().m_41491_(ItemGroups.crafting)

    val uncut by ItemLibrary.item("item_uncut_$name", GemItemKitUncutClosure2(this))
    val gem by ItemLibrary.item("item_gem_$name", GemItemKitGemClosure2(this))
    val gemscale by ItemLibrary.item("item_gemscale_$name", GemItemKitGemscaleClosure2(this))
    val scrap by ItemLibrary.item("${name}_gemscale_scrap", GemItemKitScrapClosure2(this))

    val slayerGem by ItemLibrary.item("item_slayer_$name", GemItemKitSlayerGemClosure2(name, this))

    /**
     * maxUses, scaled by maxUsesMultiplier, goes into the shared armor properties, and the pieces
     * are marked unrepairable.
     */
    val armor = StandardArmorSet(
        ArmorColor(color),
        ItemGroups.magicArmor.props.m_41503_(maxUses).setNoRepair(),
        ::gemscale,
        StandardArmorModelSet("gemscale"),
        "gemscale/cape",
        GemItemKitArmorClosure2(name)
    )

    init {
        ItemValues.builtin {
            // One storage block is valued as nine gems.
            storage += gem * 9
        }

        Constructions.builtin {
            storage.addConstruction(
                level,
                experience * 10.0,
                "gems",
                ceil(tierValue * 4.0).toInt(),
                true
            )
        }

        EquipmentDetails.builtin(GemItemKitClosure3(this))

        SkillActions.builtin(GemItemKitClosure4(this))

        Guides.builtin(GemItemKitClosure5(this))
    }

    val boots get() = armor.boots
    val legs get() = armor.legs
    val chest get() = armor.body
    val hood get() = armor.head
    val gloves get() = armor.gloves
    val bulwark get() = armor.shield
    val mantle get() = armor.cape

    /**
     * A new ArmorSet is built on every access from the same seven pieces that armorItems lists.
     */
    override val armorSet: ArmorSet
        get() = ArmorSet(boots, legs, chest, hood, gloves, bulwark, mantle)

    // Every piece needs defence and magic at the usage level.
    internal fun EquipmentDetails.Builder.skills() {
        skills {
            Skills.DEFENCE += usageLevel
            Skills.MAGIC += usageLevel
        }
    }

    val armorItems get() = arrayOf<Item>(boots, legs, chest, hood, gloves, bulwark, mantle)
}
