package com.teltavel.rsmc.droptable.guide

import com.teltavel.rsmc.droptable.Drop
import com.teltavel.rsmc.screen.ScreenRecaller
import com.teltavel.rsmc.util.Weighted
import net.minecraft.network.chat.Component

/** Opens the drop guide screens, over the screen that is open. */
object NamedDropsHelper {
    /** Each of [drops] is given every time. */
    fun openUnweightedDropsScreen(title: Component, drops: List<Drop>) {
        ScreenRecaller.storeAndOpen(DropsScreen(title, drops.map { it to null }))
    }

    /** One of [drops] is given, each as likely as its share of the total weight. */
    fun openWeightedDropsScreen(title: Component, drops: List<Weighted<Drop>>) {
        val total = drops.sumOf { it.weight.toDouble() }.toFloat()
        ScreenRecaller.storeAndOpen(DropsScreen(title, drops.map { it.item to if (total > 0f) it.weight / total else 0f }))
    }
}
