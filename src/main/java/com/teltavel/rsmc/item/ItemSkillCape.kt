/*
 * Defines one cape item whose variants differ only by the skill stored on each stack. The creative
 * listing builds one stack per entry in Skills through getItem, and matches compares the stored
 * skill. The display name is translated with that skill's display name. Equipment details come
 * from a key built from the registry name, the skill and the decoration tag. Rendering uses four
 * layers: the base, the skill icon, the trim and the crest, with their textures held in the
 * companion.
 */
package com.teltavel.rsmc.item

import com.teltavel.rsmc.item.equipment.layer.DecorationColorLayer
import com.teltavel.rsmc.item.equipment.layer.IndexedColorLayer
import com.teltavel.rsmc.item.equipment.layer.SkillCapeIconLayer
import com.teltavel.rsmc.item.equipment.layer.TextureLayer
import com.teltavel.rsmc.skill.Skill
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.combat.equipment.detail.EquipmentDetail
import com.teltavel.rsmc.skill.combat.equipment.detail.EquipmentDetailProvider
import com.teltavel.rsmc.skill.combat.equipment.detail.EquipmentDetails
import com.teltavel.rsmc.util.rsmcRL
import com.teltavel.rsmc.util.translate

import net.minecraft.core.NonNullList
import net.minecraft.network.chat.Component
import net.minecraft.world.item.CreativeModeTab
import net.minecraft.world.item.Item
import net.minecraft.world.item.Item.Properties
import net.minecraft.world.item.ItemStack

class ItemSkillCape(properties: Properties) : Item(properties), CapeProvider, EquipmentDetailProvider, DecoratableItem {

    override val layers: List<TextureLayer> = listOf(BASE_LAYER, SkillCapeIconLayer, TRIM_LAYER, CREST_LAYER)
    /**
     * Every enchanted book is refused on this item, whatever the book holds.
     */
    override fun isBookEnchantable(stack: ItemStack, book: ItemStack): Boolean = false

    override fun m_6787_(group: CreativeModeTab, list: NonNullList<ItemStack>) {
        if (!m_41389_(group)) return
        // The list gains exactly one cape per skill, so adding a skill adds a creative entry.
        for (skill in Skills) {
            list.add(getItem(skill))
        }
    }

    override fun m_7626_(stack: ItemStack): Component {
        // With a skill display name present, the key from m_41778_ plus ".skill" is translated
        // with that name; a null translation makes the inner return fall back to the default name.
        stack.skill?.displayName?.let { skill ->
            return stack.m_41778_().plus(".skill").translate(skill) ?: return super.m_7626_(stack)
        }
        return super.m_7626_(stack)
    }

    override fun getEquipmentDetails(stack: ItemStack): EquipmentDetail? {
        // A stack without a skill yields null here, which string interpolation writes into the key
        // as the text "null".
        val skill = stack.skill?.name
        val decor = stack.decor
        // Either a trim or a crest entry counts as decorated, and a missing decor tag counts as
        // undecorated; for example, a skill named "attack" with only a crest gets the suffix
        // ".attack.trimmed".
        val trim = decor?.m_128441_("trim") == true || decor?.m_128441_("crest") == true
        // Detail key: "<registry name>.<skill name>" plus ".trimmed" when decorated
        return EquipmentDetails["${registryName!!}.$skill${if (trim) ".trimmed" else ""}"]
    }

    /**
     * True only for stacks of this exact item whose stored skill equals the given one.
     */
    fun matches(stack: ItemStack, skill: Skill): Boolean =
        stack.m_41720_() == this && stack.skill == skill

    /**
     * The tag is filled by the closure for the given skill, and every creative-tab cape is built
     * here.
     */
    fun getItem(skill: Skill): ItemStack {
        return stack(setupTag = ItemSkillCapeGetItemClosure(skill))
    }

    companion object {
        private val BASE_LAYER = IndexedColorLayer(rsmcRL("textures/models/armor/skill_cape/base.png"), 0)
        private val TRIM_LAYER = DecorationColorLayer(rsmcRL("textures/models/armor/skill_cape/trim.png"), 1)
        private val CREST_LAYER = DecorationColorLayer(rsmcRL("textures/models/armor/skill_cape/crest.png"), 2)
    }
}
