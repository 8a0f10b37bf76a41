package com.teltavel.rsmc.client.gui

import com.teltavel.rsmc.client.gui.widgets.WidgetEditBoxEx

// A submitted text that differs from the stored one is the option's new value
internal class OptionTextCreateButtonClosure1x1(private val editBox: WidgetEditBoxEx, private val option: OptionText) : () -> Unit {
    override fun invoke() {
        val value = editBox.value
        if (value == option.oldValue) return
        option.oldValue = value
        option.onChanged(option, value)
    }
}
