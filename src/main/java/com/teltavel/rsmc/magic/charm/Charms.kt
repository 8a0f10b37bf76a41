/*
 * Loads Charm data through Charm.CODEC after ItemVariants and keeps a set of event classes that
 * capture checks by exact runtime class, so a subclass never matches.
 */
package com.teltavel.rsmc.magic.charm

import com.teltavel.rsmc.item.plugin.variant.ItemVariants
import com.teltavel.rsmc.plugins.api.data.DataManager
import net.minecraftforge.eventbus.api.Event
import kotlin.reflect.KClass

object Charms : DataManager<Charm>(Charm.CODEC) {
    private val capturedClasses = mutableSetOf<KClass<out Event>>()

    override val dependencies = listOf(ItemVariants)

    fun captureEventClass(eventClass: KClass<out Event>) {
        capturedClasses += eventClass
    }

    fun capture(event: Event) =
        capturedClasses.contains(event::class)

    override fun clearExtra() {
        capturedClasses.clear()
    }

    /**
     * clearExtra empties the set, then each loaded charm runs captureClasses.
     */
    override fun postLoad() = forEach { it.captureClasses() }
}
