/*
 * Provides a text-entry option for an options list. When the list asks for its widget, it builds
 * an edit box seeded from the stored value, attaches a submit handler, and wraps the box in an
 * OptionRow with the translated caption. The box is kept in a field so that setError, tick and the
 * focus forwards act on it. Before the widget has been built, each of those calls does nothing.
 */
package com.teltavel.rsmc.client.gui

import com.teltavel.rsmc.Colors
import com.teltavel.rsmc.client.gui.interfaces.GotFocusEvent
import com.teltavel.rsmc.client.gui.interfaces.LostFocusEvent
import com.teltavel.rsmc.client.gui.interfaces.Tickable
import com.teltavel.rsmc.client.gui.widgets.WidgetEditBoxEx
import com.teltavel.rsmc.util.translate
import net.minecraft.client.Minecraft
import net.minecraft.client.Option
import net.minecraft.client.Options
import net.minecraft.client.gui.components.AbstractWidget
import net.minecraft.network.chat.TranslatableComponent

class OptionText(
    private val caption: String,
    private val value: String,
    internal val onChanged: (OptionText, String) -> Unit
) : Option(caption), Tickable, LostFocusEvent, GotFocusEvent {

    /**
     * Holds the value the box was seeded with, after "null" has become empty. It stays "" until
     * m_7496_ runs.
     */
    internal var oldValue = ""
    private var editBox: WidgetEditBoxEx? = null

    override fun m_7496_(
        options: Options,
        x: Int,
        y: Int,
        width: Int
    ): AbstractWidget {
        val font = Minecraft.m_91087_().f_91062_
        val editBox = WidgetEditBoxEx(
            font,
            x,
            y,
            width,
            20,
            translate(caption)
        )
        editBox.apply {
            submitOnLostFocus = true
            submitOnEnter = true
            // A stored "null" is shown as an empty box
            val value = if (this@OptionText.value == "null") "" else this@OptionText.value
            setValue(value)
            oldValue = value
            // Submitting the box, on Enter or on losing focus as set above, runs this closure,
            // which receives both the box and this option.
            submittedEventCollection.add(
                OptionTextCreateButtonClosure1x1(this, this@OptionText)
            )
        }
        // Each call to m_7496_ builds a new box and replaces this reference, so later calls reach
        // only the newest box.
        this.editBox = editBox
        return OptionRow(
            x, y, width, 20,
            translate(caption),
            this.editBox!!
        )
    }

    /**
     * A null argument restores the default look: no tooltip, a grey border and a -1 focused
     * border. A non-null argument is translated into the tooltip, and both borders switch to red
     * shades.
     */
    fun setError(isError: String?) {
        editBox?.apply {
            val (tooltipElement, borderColor, focusedBorderColor) = getTriple(isError)
            this.tooltipElement = tooltipElement
            this.borderColor = borderColor
            this.focusedBorderColor = focusedBorderColor
        }
    }

    /**
     * When error is null, the elvis always yields nullError, because withError never returns null.
     */
    private fun getTriple(error: String?) = if (error != null) {
        withError(error)
    } else null ?: nullError


    private val nullError = Triple<TranslatableComponent?, Int, Int> (
        null,
        0xFFA0A0A0.toInt(),
        -1
    )

    private fun withError(error: String) = Triple<TranslatableComponent?, Int, Int>(
        translate(error),
        Colors.red.dark,
        Colors.red.base
    )

    /**
     * When this option is collected, the box's event lists are emptied, which drops the submit
     * closure that refers back to this option.
     */
    protected fun finalize() {
        editBox?.apply {
            gotFocusEventCollection.clear()
            lostFocusEventCollection.clear()
            submittedEventCollection.clear()
        }
    }

    /**
     * The box is ticked only while its m_93696_ check is true.
     */
    override fun tick() {
        val editBox = editBox ?: return
        if (editBox.m_93696_()) {
            editBox.tick()
        }
    }

    /**
     * Focus events are passed straight to the box, and they are ignored while no box exists.
     */
    override fun lostFocus() {
        editBox?.lostFocus()
    }

    override fun gotFocus() {
        editBox?.gotFocus()
    }
}
