/*
 * Registers built-in stats, item variants and armor sets when the plugin is set up. setup runs
 * four registrations in order: a closure passed to ItemVariants, EquipmentDetails (prayer bonuses
 * for god armor and cape requirements), ItemVariants (trim, gold, god, gilded and party hat
 * stacks), then ItemSets (plain sets and god sets). God armor links its pieces by one key shape,
 * "<registryName>_<materialName>". The stats, the variant stack's "equipmentKey" tag and the set
 * lookups all build this same key. Each god set is therefore registered only when every piece's
 * variant can be found under it.
 */
package com.teltavel.rsmc.plugins.builtin.items

import com.teltavel.rsmc.Colors
import com.teltavel.rsmc.capitalized
import com.teltavel.rsmc.item.DecorationLayer
import com.teltavel.rsmc.item.applyDecoration
import com.teltavel.rsmc.item.isUnbreakable
import com.teltavel.rsmc.item.value
import com.teltavel.rsmc.item.stack
import com.teltavel.rsmc.item.plugin.sets.ItemSet
import com.teltavel.rsmc.item.plugin.sets.ItemSets
import com.teltavel.rsmc.item.plugin.variant.ItemVariant
import com.teltavel.rsmc.item.plugin.variant.ItemVariants
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.library.kit.god.GodItemKit
import com.teltavel.rsmc.plugins.api.BuiltinPlugin
import com.teltavel.rsmc.plugins.api.data.builtin
import com.teltavel.rsmc.skill.SkillFunctions
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.combat.equipment.detail.EquipmentDetails
import com.teltavel.rsmc.skill.combat.equipmentDetails
import com.teltavel.rsmc.util.text
import com.teltavel.rsmc.util.toIndexedList

import java.awt.Color

import net.minecraft.world.item.Item
import net.minecraft.world.item.ItemStack

class BuiltinSpecialItems : BuiltinPlugin {
    /**
     * For each item that already has equipment details, registers a copy of them under the god key
     * with the prayer stat set to points. Items without details are skipped. put replaces any
     * existing prayer value rather than adding to it, so a piece with prayer 3 ends up with
     * exactly points.
     */
    private fun EquipmentDetails.addGodItemStats(
        items: Array<Item>,
        item: GodItemKit,
        points: Int
    ) {
        items.forEach { i ->
            i.equipmentDetails?.let { details ->
                val key = "${i.registryName!!}_${item.materialName}"
                set(key, details.copy(stats = details.stats.toMutableMap().apply {
                    // When Skills.PRAYER is null, the copy keeps the original stats unchanged.
                    Skills.PRAYER?.let { put(it, points) }
                }))
            }
        }
    }

    /**
     * Builds an unbreakable god-coloured stack for each item. The first god colour goes on the
     * trim layer and the second on the crest layer. The stack is registered under the same key
     * that addGodItemStats uses.
     */
    private fun ItemVariants.addGodItemVariants(items: Array<Item>, item: GodItemKit) {
        items.forEach { i ->
            val key = "${i.registryName!!}_${item.materialName}"
            set(key, ItemVariant(i.stack().apply {
                // One tenth of the value given to gilded variants.
                value = 100000
                applyDecoration(DecorationLayer.TRIM, item.colors.first)
                applyDecoration(DecorationLayer.CREST, item.colors.second)
                m_41784_().m_128359_("variant", item.materialName.capitalized())
                // Stores the key that addGodItemStats registered, so this stack can be matched to
                // its prayer-boosted details.
                m_41784_().m_128359_("equipmentKey", key)
                isUnbreakable = true
            }, true))
        }
    }

    /**
     * Registers each item under "<registryName>_gilded" with Colors.gilded on the paint layer.
     * Unlike the god variants, these stacks carry no "equipmentKey" tag.
     */
    private fun ItemVariants.addGildedItemVariants(items: Array<Item>) {
        items.forEach { i ->
            val key = "${i.registryName!!}_gilded"
            set(key, ItemVariant(i.stack().apply {
                value = 1000000
                applyDecoration(DecorationLayer.PAINT, Colors.gilded)
                m_41784_().m_128359_("variant", "Gilded")
                isUnbreakable = true
            }, true))
        }
    }

    /**
     * Registers each item under "<registryName>_<type>" with trimColor on the trim layer. The
     * "variant" name is type with its first letter capitalised. No value is set, so each stack
     * keeps whatever value stack() gives it.
     */
    private fun ItemVariants.addTrimmedItemVariants(
        items: Array<Item>,
        trimColor: Int,
        type: String
    ) {
        items.forEach { i ->
            val key = "${i.registryName!!}_${type}"
            set(key, ItemVariant(i.stack().apply {
                applyDecoration(DecorationLayer.TRIM, trimColor)
                m_41784_().m_128359_("variant", type.capitalized())
                isUnbreakable = true
            }, true))
        }
    }

    // Yields null as soon as any item has no registered variant for the god.
    private fun List<Item>.tryMapVariants(item: GodItemKit): List<ItemStack>? =
        map { i -> ItemVariants[(i.registryName?.run { "${this}_${item.materialName}" } ?: return null)]?.itemStack ?: return null }

    /**
     * Same lookup as the List overload. Because map is inline, each return null exits the whole
     * function. A single piece with a null registryName or a missing variant therefore discards
     * the entire list.
     */
    private fun Array<Item>.tryMapVariants(item: GodItemKit): List<ItemStack>? =
        map { i -> ItemVariants[(i.registryName?.run { "${this}_${item.materialName}" } ?: return null)]?.itemStack ?: return null }

    override fun setup() {
        ItemVariants.builtin(BuiltinSpecialItemsSetupClosure)

        EquipmentDetails.builtin {
            // Lower-tier god lines (rune, red hide, dragonstone) get prayer 1 and higher-tier
            // lines (dragon, black hide, onyx) get prayer 2. Each god adds one entry per piece.
            ItemLibrary.god.forEach { god ->
                addGodItemStats(ItemLibrary.metal.rune.armorItems, god, 1)
                addGodItemStats(ItemLibrary.leather.red.armorItems, god, 1)
                addGodItemStats(ItemLibrary.gem.dragonstone.armorItems, god, 1)
                addGodItemStats(ItemLibrary.metal.dragon.armorItems, god, 2)
                addGodItemStats(ItemLibrary.leather.black.armorItems, god, 2)
                addGodItemStats(ItemLibrary.gem.onyx.armorItems, god, 2)
            }
            // The skill capes, plain and trimmed (ItemSkillCape.getEquipmentDetails): level 99 in the cape's skill
            Skills.forEach { skill ->
                listOf("", ".trimmed").forEach { trim ->
                    invoke("${ItemLibrary.skillCape.registryName}.${skill.name}$trim") { skills { skill += SkillFunctions.MAX_LEVEL } }
                }
            }
        }

        ItemVariants.builtin {
            ItemLibrary.metal.forEach {
                // Each brighter() divides every channel by 0.7 and truncates, capped at 255, so a
                // channel of 100 becomes 142 and then 202. The "_trim" key therefore holds a
                // lighter version of the material colour, while "_gold" uses the fixed gilded
                // colour.
                addTrimmedItemVariants(it.armorItems, Color(it.color).brighter().brighter().rgb, "trim")
                addTrimmedItemVariants(it.armorItems, Colors.gilded, "gold")
            }
            ItemLibrary.leather.forEach {
                addTrimmedItemVariants(it.armorItems, Color(it.color).brighter().brighter().rgb, "trim")
                addTrimmedItemVariants(it.armorItems, Colors.gilded, "gold")
            }
            ItemLibrary.gem.forEach {
                addTrimmedItemVariants(it.armorItems, Color(it.color).brighter().brighter().rgb, "trim")
                addTrimmedItemVariants(it.armorItems, Colors.gilded, "gold")
            }
            // Produces the variants that the god sets in ItemSets look up later, keyed per piece
            // and god.
            ItemLibrary.god.forEach { god ->
                addGodItemVariants(ItemLibrary.metal.rune.armorItems, god)
                addGodItemVariants(ItemLibrary.leather.red.armorItems, god)
                addGodItemVariants(ItemLibrary.gem.dragonstone.armorItems, god)
                addGodItemVariants(ItemLibrary.metal.dragon.armorItems, god)
                addGodItemVariants(ItemLibrary.leather.black.armorItems, god)
                addGodItemVariants(ItemLibrary.gem.onyx.armorItems, god)
            }
            // Only the three higher-tier lines get gilded variants.
            addGildedItemVariants(ItemLibrary.metal.dragon.armorItems)
            addGildedItemVariants(ItemLibrary.leather.black.armorItems)
            addGildedItemVariants(ItemLibrary.gem.onyx.armorItems)
            val hat = ItemLibrary.partyHat
            // Registers six painted party hats under keys such as "partyHat.red". Unlike the armor
            // variants, these stacks are not made unbreakable.
            listOf(
                "red" to 0xFF0000,
                "yellow" to 0xFFFF00,
                "white" to 0xFFFFFF,
                "green" to 0x00FF00,
                "blue" to 0x0000FF,
                "purple" to 0xFF00FF
            )
                .forEach { (name, value) ->
                    set("partyHat.${name}",
                        ItemVariant(hat.stack().apply {
                            applyDecoration(DecorationLayer.PAINT, value)
                        }, true))
                }
        }

        // The plain sets are built from base stacks and need no variants. The god sets below
        // depend on the ItemVariants entries.
        ItemSets.builtin {
            metalSets()
            leatherSets()
            gemSets()
            barrowsSets()

            // Each god set is created only if tryMapVariants finds a variant for every piece;
            // otherwise that set is skipped without error. For example, one missing rune boots
            // variant drops both rune sets for that god.
            ItemLibrary.god.forEach { god ->
                ItemLibrary.metal.rune.skirtSet.tryMapVariants(god)?.let {
                    set("rune_${god.materialName}_skirt", ItemSet(
                        text("Rune Armor Set [${god.materialName.capitalized()}] (skirt)"),
                        god.colors.first,
                        god.colors.second,
                        it.toIndexedList()
                    ))
                }

                ItemLibrary.metal.rune.legsSet.tryMapVariants(god)?.let {
                    set("rune_${god.materialName}_legs", ItemSet(
                        text("Rune Armor Set [${god.materialName.capitalized()}] (legs)"),
                        god.colors.first,
                        god.colors.second,
                        it.toIndexedList()
                    ))
                }

                ItemLibrary.leather.red.armorItems.tryMapVariants(god)?.let {
                    set("redDragonhide_${god.materialName}", ItemSet(
                        text("Red Dragonhide Armor Set [${god.materialName.capitalized()}]"),
                        god.colors.first,
                        god.colors.second,
                        it.toIndexedList()
                    ))
                }

                // The gem armor arrays are converted to lists here and pass through the List
                // overload, which resolves keys exactly as the Array overload does.
                ItemLibrary.gem.dragonstone.armorItems.toList().tryMapVariants(god)?.let {
                    set("dragonstone_${god.materialName}", ItemSet(
                        text("Dragonstone Armor Set [${god.materialName.capitalized()}]"),
                        god.colors.first,
                        god.colors.second,
                        it.toIndexedList()
                    ))
                }

                ItemLibrary.metal.dragon.skirtSet.tryMapVariants(god)?.let {
                    set("dragon_${god.materialName}_skirt", ItemSet(
                        text("Dragon Armor Set [${god.materialName.capitalized()}] (skirt)"),
                        god.colors.first,
                        god.colors.second,
                        it.toIndexedList()
                    ))
                }

                ItemLibrary.metal.dragon.legsSet.tryMapVariants(god)?.let {
                    set("dragon_${god.materialName}_legs", ItemSet(
                        text("Dragon Armor Set [${god.materialName.capitalized()}] (legs)"),
                        god.colors.first,
                        god.colors.second,
                        it.toIndexedList()
                    ))
                }

                ItemLibrary.leather.black.armorItems.tryMapVariants(god)?.let {
                    set("blackDragonhide_${god.materialName}", ItemSet(
                        text("Black Dragonhide Armor Set [${god.materialName.capitalized()}]"),
                        god.colors.first,
                        god.colors.second,
                        it.toIndexedList()
                    ))
                }

                ItemLibrary.gem.onyx.armorItems.toList().tryMapVariants(god)?.let {
                    set("onyx_${god.materialName}", ItemSet(
                        text("Onyx Armor Set [${god.materialName.capitalized()}]"),
                        god.colors.first,
                        god.colors.second,
                        it.toIndexedList()
                    ))
                }
            }
        }

    }

    /**
     * For every metal, builds a seven-piece list in fixed order: helmet, chestplate, plateskirt,
     * boots, gauntlets, platecape, shield. It registers that list twice, as a "_skirt" set and a
     * "_legs" set, each with its own second colour.
     */
    private fun ItemSets.metalSets() {
        ItemLibrary.metal.forEach { item ->
            val key = item.materialName
            val color = item.color
            val items = listOf(
                item.fullHelmet.stack(),
                item.chestplate.stack(),
                item.plateskirt.stack(),
                item.boots.stack(),
                item.gauntlets.stack(),
                item.platecape.stack(),
                item.shield.stack()
            )

            set("${key}_skirt",
                ItemSet(
                    text("Armor Set [${key.capitalized()}] (skirt)"),
                    color, Color.decode("#FF99FF").rgb,
                    items.toIndexedList()
                ))

            // Same set with the plateskirt slot swapped for platelegs
            set("${key}_legs",
                ItemSet(
                    text("Armor Set [${key.capitalized()}] (legs)"),
                    color, Color.decode("#9999FF").rgb,
                    items.toMutableList().apply {
                        // Index 2 is the plateskirt in the list above, so reordering that list
                        // would swap the wrong piece.
                        this[2] = item.platelegs.stack()
                    }.toIndexedList()
                ))
        }
    }

    /**
     * Registers one set per leather, keyed by material name. Its pieces follow the order of
     * armorItems.
     */
    private fun ItemSets.leatherSets() {
        ItemLibrary.leather.forEach { item ->
            val key = item.materialName

            set(key,
                ItemSet(
                    text("Armor Set [${key.capitalized()}]"),
                    item.color, Color.decode("#9999FF").rgb,
                    item.armorItems.map { it.stack() }.toIndexedList()
                ))
        }
    }

    /**
     * Registers one set per gem, shaped like the leather sets, with the same second colour.
     */
    private fun ItemSets.gemSets() {
        ItemLibrary.gem.forEach { item ->
            val key = item.materialName

            set(key,
                ItemSet(
                    text("Armor Set [${key.capitalized()}]"),
                    item.color, Color.decode("#9999FF").rgb,
                    item.armorItems.map { it.stack() }.toIndexedList()
                ))
        }
    }

    /**
     * Every barrows set uses the shared barrows metal colour, with opaque black (0xFF000000, which
     * is -16777216 as an Int) as the second colour.
     */
    private fun ItemSets.barrowsSets() {
        ItemLibrary.barrows.forEach { item ->
            val key = item.materialName

            set(key,
                ItemSet(
                    text("Armor Set [${key.capitalized()}]"),
                    Colors.Metal.barrows, 0xFF000000.toInt(),
                    item.items.map { it.stack() }.toIndexedList()
                ))
        }
    }

    /**
     * Only delegates to the BuiltinPlugin default and adds no properties of its own.
     */
    override fun bindSharedProperties(properties: MutableMap<String, Any>) {
        super.bindSharedProperties(properties)
    }

}
