package com.teltavel.rsmc.screen

import net.minecraft.client.Minecraft
import net.minecraft.client.gui.screens.Screen

/** Opens screens over the open one and brings that one back when they close. */
object ScreenRecaller {
    private val stored = ArrayDeque<Screen>()

    fun storeAndOpen(screen: Screen) {
        val minecraft = Minecraft.getInstance()
        val current = minecraft.screen
        if (current == null) stored.clear() else stored.addLast(current)
        minecraft.setScreen(screen)
    }

    /** Opens the screen stored last; false when there is none. */
    fun recall(): Boolean {
        val previous = stored.removeLastOrNull() ?: return false
        Minecraft.getInstance().setScreen(previous)
        return true
    }
}
