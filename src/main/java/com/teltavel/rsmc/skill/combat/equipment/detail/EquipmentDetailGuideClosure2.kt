/*
 * Returns a guide for one equipment detail, or null as soon as a piece is missing. A detail yields
 * no guide when it has no category, no key with an item, or no requirements.
 */
package com.teltavel.rsmc.skill.combat.equipment.detail

import com.teltavel.rsmc.item.stack
import com.teltavel.rsmc.plugins.item
import com.teltavel.rsmc.screen.tooltip.Tooltip
import com.teltavel.rsmc.skill.guide.Guide
import com.teltavel.rsmc.skill.guide.icon.ItemStackGuideIcon
import com.teltavel.rsmc.util.translate

/** The guide of equipment that has a guide category and belongs to an item: what it needs to be worn. */
internal class EquipmentDetailGuideClosure2(private val detail: EquipmentDetail) : () -> Guide? {
    override fun invoke(): Guide? {
        val category = detail.category ?: return null
        // The detail is looked up back to its key, and the item comes from that key.
        val item = EquipmentDetails.nullableKeyFor(detail)?.item ?: return null
        val stack = item.stack()
        // Requirements are read from the stack made by item.stack(), so a provider that depends on
        // stack tags sees that stack.
        val requirements = detail.getEquipRequirements(stack)
        if (!requirements.any()) return null
        // The stack's hover name is the guide's title and the argument of both translated texts.
        val name = stack.hoverName
        return Guide(
            name,
            ItemStackGuideIcon(stack),
            Tooltip.one(translate("guide.equipment.description", name)),
            requirements,
            category,
            translate("guide.equipment.notification", name),
        )
    }
}
