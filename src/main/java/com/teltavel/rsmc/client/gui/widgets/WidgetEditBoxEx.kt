/*
 * A text box with focus and submit listeners, a drawn border and an optional tooltip. setFocused
 * runs the got-focus or lost-focus listeners only when the state actually changes, and can submit
 * on losing focus. keyPressed can submit on Enter. submit runs every submitted listener. Border
 * colours and tooltip are set from outside, and renderButton reads them each frame.
 */
package com.teltavel.rsmc.client.gui.widgets

import com.mojang.blaze3d.vertex.PoseStack
import com.teltavel.rsmc.client.gui.interfaces.GotFocusEvent
import com.teltavel.rsmc.client.gui.interfaces.LostFocusEvent
import com.teltavel.rsmc.client.gui.interfaces.Tickable
import net.minecraft.client.gui.Font
import net.minecraft.client.gui.components.EditBox
import net.minecraft.network.chat.Component
import net.minecraft.network.chat.TranslatableComponent
import org.lwjgl.glfw.GLFW

/**
 * A text box that tells listeners when it gets and loses the focus and when its text is submitted (on Enter and/or
 * on losing the focus); its border colours and a tooltip (an error, say) can be set.
 */
class WidgetEditBoxEx(private val font: Font, x: Int, y: Int, width: Int, height: Int, message: Component) :
    EditBox(font, x, y, width, height, message), Tickable, GotFocusEvent, LostFocusEvent {

    /**
     * Both off by default, so submitted listeners run only on an explicit submit() until one of
     * these is turned on.
     */
    var submitOnLostFocus = false
    var submitOnEnter = false

    val submittedEventCollection = mutableListOf<() -> Unit>()
    val gotFocusEventCollection = mutableListOf<() -> Unit>()
    val lostFocusEventCollection = mutableListOf<() -> Unit>()

    var tooltipElement: TranslatableComponent? = null
    var borderColor = 0xFFA0A0A0.toInt()
    var focusedBorderColor = -1

    /**
     * Iterates a copy of the list, so a listener may add or remove listeners while being called.
     */
    fun submit() = submittedEventCollection.toList().forEach { it() }

    override fun setFocused(focused: Boolean) {
        // Compared before the call to super, so setting the same focus twice runs no listeners.
        val changed = m_93696_() != focused
        super.setFocused(focused)
        if (!changed) return
        if (focused) {
            gotFocusEventCollection.toList().forEach { it() }
        } else {
            lostFocusEventCollection.toList().forEach { it() }
            // Lost-focus listeners run before the submitted ones.
            if (submitOnLostFocus) submit()
        }
    }

    override fun gotFocus() = setFocused(true)

    override fun lostFocus() = setFocused(false)

    override fun keyPressed(keyCode: Int, scanCode: Int, modifiers: Int): Boolean {
        // Enter and keypad Enter are consumed here when submitting and never reach the base text
        // box.
        if (submitOnEnter && m_93696_() && (keyCode == GLFW.GLFW_KEY_ENTER || keyCode == GLFW.GLFW_KEY_KP_ENTER)) {
            submit()
            return true
        }
        return super.keyPressed(keyCode, scanCode, modifiers)
    }

    override fun renderButton(poses: PoseStack, mouseX: Int, mouseY: Int, partialTick: Float) {
        val color = if (m_93696_()) focusedBorderColor else borderColor
        // Filling a rectangle 1 pixel larger on each side, then the inner area, leaves a 1-pixel
        // border in the chosen colour.
        fill(poses, x - 1, y - 1, x + width + 1, y + height + 1, color)
        fill(poses, x, y, x + width, y + height, BACKGROUND)
        super.renderButton(poses, mouseX, mouseY, partialTick)
        val tooltip = tooltipElement ?: return
        // The tooltip is drawn 2 pixels below the box, in the border colour, only while the box is
        // hovered.
        if (isHovered) font.draw(poses, tooltip, x.toFloat(), (y + height + 2).toFloat(), borderColor)
    }

    companion object {
        private const val BACKGROUND = 0xFF000000.toInt()
    }
}
