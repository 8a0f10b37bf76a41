/*
 * Checks that a repeated player notice is shown once within 80 ticks and again after that. It
 * counts matching chat messages before and after each notifyRemote call.
 */
package com.teltavel.rsmc.jobs

import com.teltavel.rsmc.Game
import com.teltavel.rsmc.skill.notifyRemote
import com.teltavel.rsmc.util.text
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

/** The mod's notices reach the player's chat, the same one again only after 80 ticks. */
class ChatTest {
    private fun seen(text: String) = Game.player.receivedMessages.count { it.string == text }

    @Test
    fun `a notice is shown once within 80 ticks`() {
        val p = Game.fresh()
        // Waiting 81 ticks first lets any earlier notice with the same text expire.
        Game.run("tick 81")
        // Counts are taken relative to this baseline because received messages build up over the
        // run.
        val before = seen("You need a higher level.")
        p.notifyRemote(text("You need a higher level."))
        p.notifyRemote(text("You need a higher level."))
        assertEquals(before + 1, seen("You need a higher level."))
        Game.run("tick 81")
        p.notifyRemote(text("You need a higher level."))
        assertEquals(before + 2, seen("You need a higher level."))
    }
}
