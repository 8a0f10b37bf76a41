/*
 * Tests prayer points, the prayer book and bone burying on fresh players, reaching the prayer
 * state through rsmc.prayer and the skill through the prayer getter. Levels are set directly
 * before use, and the maximum points follow from them: 10 at a fresh start, 300 at level 30, 500
 * at level 50. One test also sends a SetPrayer packet to the client and reads it back from the
 * prayer book screen.
 */
package com.teltavel.rsmc.jobs

import com.teltavel.rsmc.Game
import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.packets.RSMCPacketHandler
import com.teltavel.rsmc.packets.SetPrayer
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.prayer.Prayers
import com.teltavel.rsmc.skill.prayer.prayerbook.PrayerBooks
import net.minecraft.core.Registry
import net.minecraft.resources.ResourceLocation
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertTrue
import net.minecraftforge.network.PacketDistributor
import org.junit.jupiter.api.Test

class PrayerTest {
    /**
     * Sums counts across all main inventory stacks of the item, so split stacks give one total.
     */
    private fun count(name: String) = Game.player.inventory.items.filter { Registry.ITEM.getKey(it.item) == ResourceLocation(name) }.sumOf { it.count }
    /**
     * A getter rather than a stored value, so it reads the current player's skill after each
     * Game.fresh().
     */
    private val prayer get() = Game.player.rsmc.skills[Skills.PRAYER!!]

    @Test
    fun `a prayer altar refills the prayer points, other blocks do not`() {
        val p = Game.fresh()
        prayer.currentLevel = 30
        p.rsmc.prayer.setPoints(p, 0.0)
        Game.run("setblock 3040 65 0 minecraft:dirt", "use 3040 65 0")
        // Using plain dirt must leave the points at 0.
        assertEquals(0.0, p.rsmc.prayer.prayerPoints)
        Game.run("setblock 3040 65 0 rsmc:block_prayer_altar_oak", "use 3040 65 0")
        // At level 30 the altar refills to 300 points.
        assertEquals(300.0, p.rsmc.prayer.prayerPoints)
    }

    @Test
    fun `burying bones uses one and gives prayer XP`() {
        Game.fresh()
        val xp = prayer.totalExperience
        Game.run("tick 100", "give rsmc:bones 2", "hold 0", "useitem")
        // Of the 2 bones given, one is left after a single use.
        assertEquals(1, count("rsmc:bones"))
        assertTrue(prayer.totalExperience > xp)
    }

    @Test
    fun `the prayer book switches a prayer on, which drains points`() {
        val p = Game.fresh()
        prayer.currentLevel = 50
        p.rsmc.prayer.prayerBook = PrayerBooks.STANDARD
        p.rsmc.prayer.refill(p)
        val out = Game.run("key prayer", "click 0", "tick 40", "close")
        assertTrue("ScreenPrayerBook" in out, out)
        assertEquals(1, p.rsmc.prayer.activePrayers.size)
        // After 40 ticks with one prayer on, the points must be below the 500 that the refill gave
        // at level 50.
        assertTrue(p.rsmc.prayer.prayerPoints < 500.0)
    }

    @Test
    fun `a switched prayer and the drained points reach the client's prayer book`() {
        val p = Game.fresh()
        val seen = Game.run("key prayer", "click 0", "tick 20")
        // With the fresh player's defaults the first click switches on defence_low, and after 20
        // ticks the packet's points start with 9.9, drained from 10.
        assertTrue("packet: SetPrayer{entityId=${p.id} points=9.9" in seen && "active=[defence_low]}" in seen, seen)
        // Sends a state of 4.2 points and no prayers; the screen must show 4.2 against the maximum
        // 10.0, so the client book reads what the packet carries.
        RSMCPacketHandler.send(PacketDistributor.PLAYER.with { p }, SetPrayer(p.id, 4.2, emptyList()))
        val book = Game.run("screen", "close")
        assertTrue("gui.prayer_book.points(4.2, 10.0)" in book, book)
    }

    @Test
    fun `a second attack boost replaces the first, a prayer above the level fails`() {
        val p = Game.fresh()
        prayer.currentLevel = 50
        p.rsmc.prayer.refill(p)
        assertTrue(p.rsmc.prayer.toggle(p, Prayers["attack_low"]!!))
        // Turning on attack_med while attack_low is active returns true and leaves only attack_med
        // in the list.
        assertTrue(p.rsmc.prayer.toggle(p, Prayers["attack_med"]!!))
        assertEquals(listOf(Prayers["attack_med"]), p.rsmc.prayer.activePrayers)
        prayer.currentLevel = 1
        // At level 1 piety can't be switched on, and toggle returns false.
        assertFalse(p.rsmc.prayer.toggle(p, Prayers["piety"]!!))
    }
}
