/*
 * Builds Guide entries in code from items and skill requirements and stores them under string keys
 * through DataManager's set. Every guide built here uses an item-stack icon, a one-line tooltip
 * and a notification, both made from translation keys formatted with the guide's title.
 * ItemValues, SkillActions and Skills are listed as dependencies of this manager.
 */
package com.teltavel.rsmc.skill.guide

import com.teltavel.rsmc.item.data.value.ItemValues
import com.teltavel.rsmc.item.stack
import com.teltavel.rsmc.plugins.api.data.DataManager
import com.teltavel.rsmc.screen.tooltip.Tooltip
import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.action.SkillActions
import com.teltavel.rsmc.skill.combat.equipmentDetails
import com.teltavel.rsmc.skill.guide.icon.ItemStackGuideIcon
import com.teltavel.rsmc.util.translate
import java.util.UUID
import net.minecraft.network.chat.Component
import net.minecraft.world.item.Item
import net.minecraft.world.item.ItemStack

object Guides: DataManager<Guide>(Guide.CODEC) {
    override val dependencies: List<DataManager<*>> = listOf(ItemValues, SkillActions, Skills)

    fun addItem(item: Guide) {
        // checkLoading runs before anything is stored. The key is a fresh random UUID, so adding
        // two equal guides yields two separate entries.
        checkLoading()
        set(UUID.randomUUID().toString(), item)
    }

    /**
     * Items without equipment details get no guide.
     */
    fun addEquipmentGuideForMaterial(item: Item,
                                     materialName: String,
                                     category: String,
                                     name: String = "equipment.${item.registryName}"
    ) {
        // The title is the translated material name, not the item's own name. If the stack has no
        // equipment details, the lambda returns null and nothing is stored under the name.
        addGuide(name) {
            val stack = item.stack()
            val equipment = stack.equipmentDetails
            if (equipment != null)
                getGuide(
                    translate("material.rsmc.${materialName}"),
                    stack,
                    "guide.equipment.description",
                    equipment.getEquipRequirements(stack),
                    category,
                    "guide.equipment.notification")
            else null
        }
    }

    fun getGuideFromRequirements(
        stack: ItemStack,
        requirements: SkillRequirements,
        key: String
    ): Guide {
        // The title comes from the stack's hover name. For key "smithing", the keys become
        // "guide.smithing.description", "guide.smithing.category" and
        // "guide.smithing.notification". The category is passed on as that raw key string.
        val name = stack.hoverName
        return getGuide(
            name,
            stack,
            "guide.$key.description",
            requirements,
            "guide.$key.category",
            "guide.$key.notification",
        )
    }

    fun getToolGuide(
        item: Item,
        req: SkillRequirements,
        category: String
    ): Guide {
        val stack = item.stack()
        val name = stack.hoverName
        return getGuide(
            name,
            stack,
            "guide.equipment.description",
            req,
            category,
            "guide.equipment.notification",
        )
    }

    /**
     * The description key and the note key are both translated with the title as their argument,
     * so the text can include the item or material name.
     */
    private fun getGuide(
        title: Component,
        stack: ItemStack,
        desc: String,
        requirements: SkillRequirements,
        category: String,
        note: String
    ): Guide {
        val icon = ItemStackGuideIcon(stack)
        return Guide(
            title,
            icon,
            Tooltip.one(translate(desc, title)),
            requirements,
            category,
            translate(note, title)
        )
    }

    private fun addGuide(name: String, getGuide: () -> Guide?) {
        // set runs only when the builder returns a guide, so a null result leaves the stored
        // entries untouched.
        getGuide()?.let {
            set(name, it)
        }
    }
}
