/*
 * Tests skill experience and levels through block breaking, item use and direct addXP calls, plus
 * the skills screen, guide, tracking and leaderboard on the client. Most tests set a skill's
 * experience or level through the skill helper, then check text returned by Game.run for chat
 * lines, screen names and HUD content. Settings changed for a test, such as game mode, config
 * values, the shift key and added player data, are put back in finally blocks, so later tests see
 * the defaults.
 */
package com.teltavel.rsmc.jobs

import com.sun.net.httpserver.HttpServer
import com.teltavel.rsmc.Game
import com.teltavel.rsmc.RSMCConfig
import com.teltavel.rsmc.data.PlayerKey
import com.teltavel.rsmc.data.RSMCData
import com.teltavel.rsmc.data.getAllPlayerData
import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.item.DecorationLayer
import com.teltavel.rsmc.item.applyDecoration
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.skill.combat.equipmentDetails
import com.teltavel.rsmc.skill.SkillInstance
import com.teltavel.rsmc.skill.Skills
import java.net.InetSocketAddress
import java.util.UUID
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import net.minecraft.client.Minecraft
import net.minecraft.core.Registry
import net.minecraft.world.level.GameType
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNotNull
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

/** Skill XP and levels, milestones, skill/tool requirements, the skills screen and its guide. */
class SkillsTest {
    /** A fresh player with new RSMC data (all skills at level 1). */

    private fun skill(name: String): SkillInstance = Game.player.rsmc.skills[Skills[name]!!]

    @Test
    fun `chopping a log gives woodcutting XP, the level-up is announced with fireworks and what it unlocks`() {
        val player = Game.fresh()
        // 1140 XP is below level 10; the common log's 20 XP brings the total to 1160 and the level
        // to 10.
        val woodcutting = skill("woodcutting").apply { totalExperience = 1140.0 }
        val out = Game.run("give rsmc:item_hatchet_bronze", "hold 0", "setblock 1000 65 0 rsmc:block_log_common", "break 1000 65 0")
        assertTrue("broken after" in out, out)
        assertEquals(1160.0, woodcutting.totalExperience)
        assertEquals(10, woodcutting.currentLevel)
        assertTrue("chat: info.skill.level_up(10, skill.woodcutting)" in out, out)
        // The level-up also names equipment it unlocks: the iron hatchet.
        assertTrue("chat: guide.equipment.notification(item.rsmc.item_hatchet_iron)" in out, out)
        assertTrue(player.level.allEntities.any { Registry.ENTITY_TYPE.getKey(it.type).toString() == "minecraft:firework_rocket" })
    }

    @Test
    fun `creative players gain no XP, stored bonus XP adds up to the amount gained`() {
        val player = Game.fresh()
        val woodcutting = skill("woodcutting")
        player.setGameMode(GameType.CREATIVE)
        try {
            woodcutting.addXP(50.0, player)
        } finally {
            player.setGameMode(GameType.SURVIVAL)
        }
        // In creative the 50 XP was not added.
        assertEquals(0.0, woodcutting.totalExperience)
        // Bonus XP is used up as XP is gained: with 30 bonus, the first 20 gained adds 20 plus 20
        // bonus, the second adds 20 plus the last 10, 70 in all, leaving 0 bonus.
        woodcutting.bonusExperience = 30.0
        woodcutting.addXP(20.0, player)
        woodcutting.addXP(20.0, player)
        assertEquals(70.0, woodcutting.totalExperience)
        assertEquals(0.0, woodcutting.bonusExperience)
    }

    @Test
    fun `an XP lamp needs a skill picked by sneak-use, then gives ten XP per level and is used up`() {
        Game.fresh()
        // Without a picked skill, using the lamp prints FAIL.
        assertTrue("FAIL" in Game.run("give rsmc:experience_lamp", "hold 0", "useitem"))
        // Sneak-use picks the skill; it must be attack, since attack's XP is checked next.
        Game.run("sneak on", "useitem", "sneak off")
        val attack = skill("attack").apply { currentLevel = 5 }
        val before = attack.totalExperience
        val out = Game.run("useitem")
        // Ten XP per level: level 5 gives 50.
        assertEquals(50.0, attack.totalExperience - before, 0.001)
        // The lamp in slot 0 is used up.
        assertTrue("inventory [0]: 1 rsmc:experience_lamp -> -" in out, out)
    }

    @Test
    fun `reaching level 99 tells the player and posts the broadcast to the Discord webhook`() {
        val player = Game.fresh()
        val posts = LinkedBlockingQueue<String>()
        // Port 0 lets the system choose a free port; the handler queues each request body and
        // answers 204 with no body.
        val webhook = HttpServer.create(InetSocketAddress("localhost", 0), 0)
        webhook.createContext("/hook") { exchange ->
            posts.add(exchange.requestBody.readBytes().decodeToString())
            exchange.sendResponseHeaders(204, -1)
            exchange.close()
        }
        webhook.start()
        // Points the drops webhook at this server, so the broadcast is sent to it.
        RSMCConfig.dropsWebhook.set("http://localhost:${webhook.address.port}/hook")
        try {
            val woodcutting = skill("woodcutting").apply { currentLevel = 98 }
            // From level 98, 1.3 million XP is enough to reach 99.
            woodcutting.addXP(1_300_000.0, player)
            assertEquals(99, woodcutting.currentLevel)
            assertTrue(player.receivedMessages.any { it.string == "info.milestone.level" })
            // poll waits up to 10 seconds for a queued body and returns null if none arrives.
            val post = posts.poll(10, TimeUnit.SECONDS)
            assertNotNull(post, "no webhook post")
            assertTrue("info.milestone.broadcast.level(Player, 99, skill.woodcutting)" in post!!, post)
        } finally {
            RSMCConfig.dropsWebhook.set("null")
            webhook.stop(0)
        }
    }

    @Test
    fun `with the experience curve uncapped, levels go on past 99`() {
        Game.fresh()
        // The same 20 million XP reads as level 103 uncapped and as 99 once capped again, so
        // currentLevel follows the config at each read.
        val woodcutting = skill("woodcutting").apply { totalExperience = 20_000_000.0 }
        RSMCConfig.capExperienceCurve.set(false)
        try {
            assertEquals(103, woodcutting.currentLevel)
        } finally {
            RSMCConfig.capExperienceCurve.set(true)
        }
        assertEquals(99, woodcutting.currentLevel)
    }

    @Test
    fun `a skill cape, plain or trimmed, needs level 99 in its skill`() {
        val cape = ItemLibrary.skillCape.getItem(Skills["woodcutting"]!!)
        // single() fails the test unless the cape has exactly one equip requirement.
        fun requirement() = cape.equipmentDetails!!.getEquipRequirements(cape).single().let { it.skill to it.level }
        assertEquals(Skills["woodcutting"] to 99, requirement())
        // Applying a white trim must not change the requirement.
        cape.applyDecoration(DecorationLayer.TRIM, 0xFFFFFF)
        assertEquals(Skills["woodcutting"] to 99, requirement())
    }

    @Test
    fun `a hatchet or log above the player's level, or bare hands, can't chop and give no XP`() {
        Game.fresh()
        val woodcutting = skill("woodcutting")
        // slot 0: a rune hatchet (level 50), slot 1: a bronze hatchet, slot 2: empty hand
        Game.run("give rsmc:item_hatchet_rune", "give rsmc:item_hatchet_bronze", "setblock 1010 65 0 rsmc:block_log_common", "setblock 1011 65 0 rsmc:block_log_yew")
        // At level 1 the rune hatchet can't cut the common log, the bronze hatchet can't cut the
        // yew log, and the bare hand in slot 2 can't cut either.
        assertTrue("not broken" in Game.run("hold 0", "break 1010 65 0"))
        assertTrue("not broken" in Game.run("hold 1", "break 1011 65 0"))
        assertTrue("not broken" in Game.run("hold 2", "break 1010 65 0"))
        assertEquals(0.0, woodcutting.totalExperience)
        woodcutting.currentLevel = 60
        val before = woodcutting.totalExperience
        // At level 60 the rune hatchet cuts the yew log for 200 XP.
        assertTrue("broken after" in Game.run("hold 0", "break 1011 65 0"))
        assertEquals(200.0, woodcutting.totalExperience - before)
    }

    @Test
    fun `the skills screen shows the levels and a click opens the skill's guide`() {
        Game.fresh()
        skill("woodcutting").currentLevel = 15
        val skills = Game.run("skills")
        // The skills command prints cells as "(x,y) level"; the cell showing 15 is woodcutting,
        // the only skill set to 15.
        val cell = Regex("""\((\d+),(\d+)\) 15\n""").find(skills)
        assertNotNull(cell, skills)
        try {
            // Clicks at that cell's coordinates; the guide opened must list the oak log.
            val guide = Game.run("click ${cell!!.groupValues[1]} ${cell.groupValues[2]}", "screen")
            assertTrue("screen opened: ScreenSkillGuide \"gui.skill_guide(skill.woodcutting)\"" in guide, guide)
            assertTrue("block.minecraft.oak_log" in guide, guide)
        } finally {
            // One close for each screen opened.
            Game.run("close", "close")
        }
    }

    @Test
    fun `right-click tracks a skill, shift-click shows its leaderboard ranked by experience`() {
        Game.fresh()
        skill("woodcutting").currentLevel = 15
        // A name-based UUID gives the rival the same key on every run.
        val rival = PlayerKey(UUID.nameUUIDFromBytes("j1 rival".toByteArray()))
        // The rival at level 20 outranks the player's 15.
        getAllPlayerData(false)!![rival] = RSMCData().apply { skills[Skills["woodcutting"]!!].currentLevel = 20 }
        val shift = Minecraft.getInstance().options.keyShift
        try {
            val cell = Regex("""\((\d+),(\d+)\) 15\n""").find(Game.run("skills"))!!.groupValues
            // The trailing 1 makes this a right-click, which must track woodcutting.
            Game.run("click ${cell[1]} ${cell[2]} 1")
            assertEquals(listOf("woodcutting"), Game.player.rsmc.skills.trackedSkills.map { it.skillName })
            // The HUD shows progress toward level 16.
            assertTrue("% to level 16" in Game.run("hud"))
            shift.setDown(true)
            val board = Game.run("click ${cell[1]} ${cell[2]}", "screen")
            assertTrue("ScreenLeaderboard \"gui.leaderboard.skill(skill.woodcutting)\"" in board, board)
            // The rival's line must come before "2. Player", ranking the higher experience first.
            assertTrue(board.indexOf("1. ${rival.uuid}") in 0 until board.indexOf("2. Player"), board)
        } finally {
            shift.setDown(false)
            // Removes the rival's data, so it doesn't appear in later leaderboards.
            getAllPlayerData(false)!!.remove(rival)
            Game.run("close", "close")
        }
    }
}
