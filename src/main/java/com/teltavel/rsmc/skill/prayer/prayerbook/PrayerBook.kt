/*
 * Holds a prayer book decoded from data. Its scripts decide together whether an entity sees the
 * book and which failure messages it gets.
 */
package com.teltavel.rsmc.skill.prayer.prayerbook

import com.teltavel.rsmc.codec.COMPONENT_CODEC
import com.teltavel.rsmc.codec.fieldOfFor
import com.teltavel.rsmc.codec.optionalFor
import com.teltavel.rsmc.codec.orEmptyFor
import com.teltavel.rsmc.codec.recordCodec
import com.teltavel.rsmc.container.Grid
import com.teltavel.rsmc.plugins.api.PluginObject
import com.teltavel.rsmc.plugins.api.script.BaseScript
import com.teltavel.rsmc.skill.prayer.Prayers
import com.teltavel.rsmc.util.IndexedList
import com.mojang.serialization.Codec
import net.minecraft.network.chat.Component
import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.level.Level

class PrayerBook(
    val displayName: Component,
    val order: Int,
    val scripts: IndexedList<PrayerBookScript>,
) : PluginObject {
    /**
     * Keeps one message per script that returns non-null, in script order; an empty list means no
     * script reported a failure.
     */
    fun getFailureMessages(entity: LivingEntity, world: Level): List<Component> {
        return scripts.mapNotNull { it.getFailureMessage(entity, world) }
    }
    /**
     * Every script must agree, so a book with no scripts is visible to anyone.
     */
    fun isVisible(entity: LivingEntity): Boolean = scripts.all { it.isVisible(entity) }
    val name: String get() = PrayerBooks.keyFor(this)
    /**
     * Rounds up the prayer count over the grid's cells: with 45 cells, 46 prayers give 45/45+1 = 2
     * pages, and zero prayers still give 1.
     */
    val pageCount: Int get() = (Prayers.getPrayersForBook(name).size - 1) / grid.size + 1
    companion object {
        val grid = Grid(9, 5)
        /**
         * A missing order decodes as 0 and missing scripts as an empty list, while the display
         * name is required.
         */
        val CODEC: Codec<PrayerBook> = recordCodec { p ->
            p.group(
                COMPONENT_CODEC.fieldOfFor(PrayerBook::displayName),
                Codec.INT.optionalFor(PrayerBook::order, 0),
                BaseScript.listCodec<PrayerBookScript>().orEmptyFor(PrayerBook::scripts)
            ).apply(p, ::PrayerBook)
        }
    }
}
