/*
 * Drives the slayer skill through the test game: Game.fresh gives a player, Game.run sends
 * commands and returns the text they printed, and asserts read that text and the player's slayer
 * data. The tests cover picking a task from the gem, a menu built from a sent message, a kill
 * counting down the task, and attack events posted at two slayer levels.
 */
package com.teltavel.rsmc.jobs

import com.teltavel.rsmc.Game
import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.packets.RSMCPacketHandler
import com.teltavel.rsmc.packets.slayer.OpenSlayerMenuMessage
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.slayer.SlayerAssignment
import com.teltavel.rsmc.skill.slayer.SlayerTasks
import net.minecraft.world.damagesource.DamageSource
import net.minecraft.world.entity.LivingEntity
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertTrue
import net.minecraftforge.common.MinecraftForge
import net.minecraftforge.event.entity.living.LivingAttackEvent
import net.minecraftforge.network.PacketDistributor
import org.junit.jupiter.api.Test

class SlayerTest {
    @Test
    fun `the slayer gem offers tasks and assigns the one picked`() {
        val p = Game.fresh()
        // Cleared so the assignment checked at the end can only come from the pick made here.
        p.rsmc.slayer.currentAssignment = null
        val out = Game.run("give rsmc:item_slayer_sapphire", "hold 0", "useitem")
        assertTrue("screen opened: ScreenSlayerGem" in out, out)
        val task = p.rsmc.slayer.getOfferedTasks("sapphire").first()
        // The offered task's display name is the label of the button pressed.
        val picked = Game.run("press " + SlayerTasks[task]!!.displayName.string)
        assertTrue("info.slayer.assigned" in picked, picked)
        assertEquals(task, p.rsmc.slayer.currentAssignment?.taskId)
    }

    @Test
    fun `the gem's menu shows the tasks, the assignment and the points its message carries`() {
        val p = Game.fresh() // no offer, no assignment, no points of its own
        // The message's own values win over the player's: it offers undead and demons, with
        // current task dragons at 12 left and 7 points.
        val menu = OpenSlayerMenuMessage("item.rsmc.item_slayer_sapphire", "sapphire", listOf("undead", "demons"), "dragons", 12, 7)
        RSMCPacketHandler.send(PacketDistributor.PLAYER.with { p }, menu)
        val seen = Game.run("screen", "close")
        listOf("gui.slayer.current(12, Dragons)", "gui.slayer.points(7)", "button: Undead", "button: Demons").forEach { assertTrue(it in seen, seen) }
    }

    @Test
    fun `killing a monster of the task counts it down`() {
        val p = Game.fresh()
        p.rsmc.slayer.currentAssignment = SlayerAssignment("undead", 3, 5)
        Game.run("summon minecraft:zombie 3090 65 0.5")
        val zombie = p.level.allEntities.first { it is LivingEntity && it !== p } as LivingEntity
        // Death from the player's attack credits the kill, so 3 left becomes 2.
        zombie.die(DamageSource.playerAttack(p))
        assertEquals(2, p.rsmc.slayer.currentAssignment?.remaining)
        // Reset so the task is not left on the player.
        p.rsmc.slayer.currentAssignment = null
    }

    @Test
    fun `a slayer monster can only be attacked from its slayer level`() {
        val p = Game.fresh()
        Game.run("summon rsmc:crawling_hand 3091 65 0.5", "tick 40")
        val hand = p.level.allEntities.first { it is LivingEntity && it !== p } as LivingEntity
        p.rsmc.skills[Skills.SLAYER!!].currentLevel = 1
        // post returns true when a listener cancelled the event, so at level 1 the attack is
        // refused.
        assertTrue(MinecraftForge.EVENT_BUS.post(LivingAttackEvent(hand, DamageSource.playerAttack(p), 5f)))
        p.rsmc.skills[Skills.SLAYER!!].currentLevel = 5
        Game.run("tick 40") // past the melee attack cooldown
        assertFalse(MinecraftForge.EVENT_BUS.post(LivingAttackEvent(hand, DamageSource.playerAttack(p), 5f)))
    }
}
