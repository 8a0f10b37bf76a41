/*
 * Adds lines to item tooltips, but only when the event has a player. In order, it adds a count
 * line for large stacks, a gold value line and a purple mass line (each with a per-stack figure),
 * a variant line read from item tags, and then detail sections. Each detail callback returns null
 * when the item lacks that data, false when it has data but the shift flag is off, and true after
 * writing its lines. With shift held, every applicable section is added in list order. Without
 * shift, the first applicable callback adds one "show info" hint and ends the loop.
 */
package com.teltavel.rsmc.eventhandler

import com.teltavel.rsmc.item.construction
import com.teltavel.rsmc.item.healing
import com.teltavel.rsmc.item.ingredientUnfiltered
import com.teltavel.rsmc.item.mass
import com.teltavel.rsmc.item.showValue
import com.teltavel.rsmc.item.value
import com.teltavel.rsmc.skill.getTextComponents
import com.teltavel.rsmc.skill.combat.equipmentDetails
import com.teltavel.rsmc.util.NBTTypes
import com.teltavel.rsmc.util.getOrNull
import com.teltavel.rsmc.util.text
import com.teltavel.rsmc.util.translate

import java.text.NumberFormat
import java.util.Locale

import kotlin.math.roundToInt
import kotlin.reflect.KFunction1

import net.minecraft.ChatFormatting
import net.minecraft.client.gui.screens.Screen
import net.minecraft.network.chat.Component
import net.minecraft.network.chat.MutableComponent
import net.minecraft.world.entity.player.Player
import net.minecraft.world.item.ItemStack
import net.minecraftforge.event.entity.player.ItemTooltipEvent
import net.minecraftforge.eventbus.api.SubscribeEvent

object ToolTipEventHandler {

    @SubscribeEvent
    fun toolTip(e: ItemTooltipEvent) {
        val player = e.player
        val stack = e.itemStack
        val toolTip = e.toolTip

        // Without a player nothing is added at all, not even the count, value, mass or variant
        // lines.
        player ?: return

        // These fixed lines are added before the detail sections, so they sit above them in the
        // tooltip list.
        bigCount(stack, toolTip)

        valueTooltip(stack, toolTip)
        massTooltip(stack, toolTip)
        variantTooltip(stack, toolTip)

        val context = ExtraInfoContext(stack, player, toolTip, Screen.m_96638_())
        for (callback in callbacks) {
            // Stopping at the first hint keeps the hint from repeating once for every applicable
            // section.
            if (addInfo(context, callback)) {
                break
            }
        }
    }

    /**
     * The US locale fixes grouping to commas and decimals to a dot whatever the client locale is,
     * so 12345.5 formats as "12,345.5".
     */
    private val NUMBER_FORMAT = NumberFormat.getNumberInstance(Locale.US)

    /**
     * Bundles what every callback needs so that they can all share the one KFunction1 signature.
     */
    private data class ExtraInfoContext(val stack: ItemStack, val player: Player, val toolTip: MutableList<Component>, val isShiftDown: Boolean)

    // Returns true only when the "show info" hint was added, which stops further callbacks
    private fun addInfo(context: ExtraInfoContext, callback: (ExtraInfoContext) -> Boolean?): Boolean {
        val result = callback(context)
        // Both null (nothing to show) and true (details already written) let the loop go on; only
        // false, meaning data exists but shift is up, triggers the hint.
        if (result != false) {
            return false
        }

        context.toolTip.add(translate("tooltip.item.show_info"))
        return true
    }
    /**
     * Follows the same three-state contract: null for missing data, false while shift is up, and
     * true after useData has run on the non-null data.
     */
    private inline fun<T> addInfo(context: ExtraInfoContext, data: T?, useData: (T) -> Unit): Boolean? {
        data ?: return null

        if (!context.isShiftDown) {
            return false
        }

        useData(data)
        return true
    }

    /**
     * Order decides which section triggers the hint: an item with equipment requirements and
     * healing data gets the hint from addEquipmentInfo, and with shift held the equipment lines
     * come before the healing line.
     */
    private val callbacks: List<KFunction1<ExtraInfoContext, Boolean?>> = listOf(
        ::addEquipmentInfo,
        ::addIngredientInfo,
        ::addConstructionInfo,
        ::addHealingInfo,
    )

    private fun addHealingInfo(context: ExtraInfoContext): Boolean? {
        val healing = context.stack.healing ?: return null

        if (!context.isShiftDown) {
            return false
        }

        // Healing is rounded to the nearest whole number, so 2.4 shows as "2" and 2.5 as "3".
        context.toolTip.add(translate("tooltip.item.healing", healing.roundToInt().toString()))

        return true
    }

    private fun addEquipmentInfo(context: ExtraInfoContext): Boolean? {
        // An empty requirement list counts as no data, so it neither adds lines nor triggers the
        // hint.
        val requirements = context.stack.equipmentDetails
            ?.getEquipRequirements(context.stack)
            ?.takeIf { it.isNotEmpty() }
            ?: return null

        if (!context.isShiftDown) {
            return false
        }

        context.toolTip.addAll(requirements.getTextComponents(context.player))

        return true
    }

    private fun addConstructionInfo(context: ExtraInfoContext): Boolean? {
        val construction = context.stack.m_41720_().construction ?: return null

        if (!context.isShiftDown) {
            return false
        }

        context.toolTip.add(construction.tooltipComponent)
        context.toolTip.addAll(construction.requirements.getTextComponents(context.player))

        return true
    }

    private fun addIngredientInfo(context: ExtraInfoContext): Boolean? {
        val ingredient = context.stack.ingredientUnfiltered ?: return null

        if (!context.isShiftDown) {
            return false
        }

        ingredient.addTooltip(context.player, context.toolTip)

        return true
    }

    private fun bigCount(stack: ItemStack, toolTip: MutableList<Component>) {
        // Only values strictly above 1000 add a line; exactly 1000 adds nothing.
        if (stack.m_41613_() > 1000) {
            toolTip.add(translate("tooltip.item.count", stack.m_41613_()))
        }
    }

    private fun formatValue(value: Number, formatting: ChatFormatting): MutableComponent {
        return text(NUMBER_FORMAT.format(value)).m_130940_(formatting)
    }

    /**
     * Builds a dark gray translated line with the formatted number as its argument. When
     * m_41613_() is above 1, it appends " (xN ", then the formatted result of multiply(value, N),
     * then ")". So with N = 3 the line ends like "(x3 M)", where M is whatever multiply returns.
     */
    fun numberTooltip(stack: ItemStack, value: Number, key: String, formatting: ChatFormatting, multiply: (Number, Long) -> Number): Component {
        val valueComponent = formatValue(value, formatting)

        val targetComponent = translate(key, valueComponent).m_130940_(ChatFormatting.DARK_GRAY)

        if (stack.m_41613_() > 1) {
            targetComponent.m_130946_(" (x${stack.m_41613_()} ").m_7220_(formatValue(multiply(value, stack.m_41613_().toLong()), formatting)).m_130946_(")")
        }

        return targetComponent
    }

    private fun numberTooltip(stack: ItemStack, value: Number, target: String, formatting: ChatFormatting, toolTip: MutableList<Component>, multiply: (Number, Long) -> Number) {
        // The target is turned into a tooltip.item key, so "value" becomes "tooltip.item.value".
        toolTip.add(numberTooltip(stack, value, "tooltip.item.$target", formatting, multiply))
    }

    private fun valueTooltip(stack: ItemStack, toolTip: MutableList<Component>) {
        if (!stack.showValue) {
            return
        }

        val value = stack.value

        // Zero or negative values add no line, even when showValue is true.
        if (value <= 0) {
            return
        }

        numberTooltip(stack, value, "value", ChatFormatting.GOLD, toolTip, ToolTipEventHandlerValueTooltipClosure2x1)
    }

    private fun massTooltip(stack: ItemStack, toolTip: MutableList<Component>) {
        val mass = stack.mass

        // A mass of 0.0 or less adds no line.
        if (mass <= 0.0) {
            return
        }

        numberTooltip(stack, mass, "mass", ChatFormatting.DARK_PURPLE, toolTip, ToolTipEventHandlerMassTooltipClosure2x1)
    }

    private fun variantTooltip(stack: ItemStack, toolTip: MutableList<Component>) {
        val variant = stack.m_41783_()?.getOrNull(NBTTypes.string, "variant")

        // A null tag from m_41783_() or a null result from getOrNull adds no variant line.
        variant ?: return

        toolTip.add(translate("tooltip.item.variant", variant))
    }
}
