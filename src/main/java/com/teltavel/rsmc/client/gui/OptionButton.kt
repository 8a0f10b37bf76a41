/*
 * Wraps a caption and a press handler as an Option, so that it can be built as a button widget of
 * a given position and width.
 */
package com.teltavel.rsmc.client.gui

import com.teltavel.rsmc.util.translate
import net.minecraft.client.Option
import net.minecraft.client.Options
import net.minecraft.client.gui.components.AbstractWidget
import net.minecraft.client.gui.components.Button

class OptionButton(private val caption: String, private val onPress: Button.OnPress) : Option(caption) {

    override fun m_7496_(
        options: Options,
        x: Int,
        y: Int,
        width: Int
    ): AbstractWidget {
        // The height is fixed at 20, and the button shows the translated caption, not the raw key.
        return Button(x, y, width, 20, translate(caption)) {
            // Forwards the pressed button to the stored handler.
            onPress.m_93750_(it)
        }
    }
}
