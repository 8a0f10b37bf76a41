/*
 * Tests the mod's combat against a single summoned zombie. The helpers zombieAt, swing and hit are
 * shared by the tests: zombieAt places the target, swing clears the attack cooldowns before one
 * attack command, and hit repeats swings until damage is dealt. The tests cover XP splitting, max
 * health from Constitution, attack timing, special energy, the Dharok set bonus and thrown darts.
 */
package com.teltavel.rsmc.jobs

import com.teltavel.rsmc.Game
import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.data.setCooldown
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.packets.SetSpecialActive
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.combat.fightingstyle.FightingStyle
import net.minecraft.world.entity.EquipmentSlot
import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.entity.ai.attributes.Attributes
import net.minecraft.world.entity.EntityType
import net.minecraft.world.item.ItemStack
import net.minecraftforge.common.MinecraftForge
import net.minecraftforge.event.entity.EntityJoinWorldEvent
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.fail

/** The melee pipeline & combat XP, special attacks, passive set effects, and ranged combat. */
class CombatTest {
    /**
     * Summons the zombie and puts the player 2 blocks toward negative z of it; single() fails if
     * the level holds no zombie or more than one.
     */
    private fun zombieAt(x: Double, z: Double): LivingEntity {
        Game.run("summon minecraft:zombie $x 65 $z", "tp $x 65 ${z - 2}")
        return Game.player.level.allEntities.single { it.type == EntityType.ZOMBIE } as LivingEntity
    }

    /** One swing, the attack time and the target's hurt cooldown over. */
    private fun swing(target: LivingEntity): String {
        // A lastAttack cooldown set far in the past lets the swing pass the weapon's attack time.
        Game.player.setCooldown("lastAttack", -1000)
        target.f_19802_ = 0
        return Game.run("attack ${target.id}")
    }

    /** Swings until a hit lands; returns the damage. */
    private fun hit(target: LivingEntity): Float {
        repeat(40) {
            target.health = target.maxHealth
            swing(target)
            if (target.health < target.maxHealth) return target.maxHealth - target.health
        }
        // fail throws, so the function never returns normally from here.
        fail("no hit landed in 40 swings")
    }

    @Test
    fun `a sword hit damages the zombie, splits the XP by the controlled style with a third to constitution, no knockback`() {
        val p = Game.fresh()
        val skills = p.rsmc.skills
        p.rsmc.equipment.fightingStyle = FightingStyle.CONTROLLED
        // Bonus XP is zeroed so the gain comes from the hit alone.
        listOf(Skills.ATTACK, Skills.STRENGTH, Skills.DEFENCE, Skills.CONSTITUTION).forEach { skills[it].bonusExperience = 0.0 }
        val before = listOf(Skills.ATTACK, Skills.STRENGTH, Skills.DEFENCE, Skills.CONSTITUTION).map { skills[it].totalExperience }
        Game.run("give rsmc:item_sword_bronze", "hold 0")
        val zombie = zombieAt(4000.5, 2.5)
        val damage = hit(zombie)
        val gained = listOf(Skills.ATTACK, Skills.STRENGTH, Skills.DEFENCE, Skills.CONSTITUTION).mapIndexed { i, s -> skills[s].totalExperience - before[i] }
        assertTrue(damage > 0 && gained[0] > 0)
        // A zombie without a variant counts with multiplier 1.0.
        val multiplier = zombie.rsmc.variant?.experienceMultiplier ?: 1.0
        // For example, 10 damage at multiplier 1.0 gives 10 × 1.2 / 3 = 4 XP to each of the four
        // skills.
        gained.forEach { assertEquals(damage * 1.2 / 3 * multiplier, it, 1e-6) } // melee XP 1.2 per damage point
        assertEquals(2.5, zombie.z, 1e-9) // the knockback was cancelled
    }

    @Test
    fun `a new player has Constitution 10 and 100 life points, a login sets the max health from the saved level`() {
        val p = Game.fresh()
        assertEquals(10, p.rsmc.skills[Skills.CONSTITUTION].currentLevel)
        // Life points are 10 per Constitution level: 10 gives 100, and 15 gives 150 after the join
        // event.
        assertEquals(100f, p.maxHealth)
        p.rsmc.skills[Skills.CONSTITUTION].currentLevel = 15
        // Posting the join event is what makes max health be recalculated from the changed level.
        MinecraftForge.EVENT_BUS.post(EntityJoinWorldEvent(p, p.level))
        assertEquals(150f, p.maxHealth)
    }

    @Test
    fun `a second swing within the weapon's attack time is cancelled`() {
        Game.fresh()
        Game.run("give rsmc:item_sword_bronze", "hold 0")
        val zombie = zombieAt(4003.5, 2.5)
        hit(zombie)
        val health = zombie.health
        Game.run("tick 11", "attack ${zombie.id}") // past the hurt cooldown, inside the sword's 36 ticks
        assertEquals(health, zombie.health)
    }

    @Test
    fun `dragon dagger special spends a quarter of the energy, hits twice and resets the flag, without energy nothing is spent`() {
        val p = Game.fresh()
        p.rsmc.skills[Skills.ATTACK].currentLevel = 99
        Game.run("give rsmc:item_dagger_dragon", "hold 0")
        val zombie = zombieAt(4006.5, 2.5)
        Game.run("tick 40") // the second hit resets the attack time to game time 0: let the world be older than that
        p.rsmc.specialEnergy = 100.0
        // Arms the special attack before the swing, which should spend energy and clear the flag.
        SetSpecialActive.toggle(p, true)
        val seen = swing(zombie)
        // A quarter of 100 is 25, leaving 75.
        assertEquals(75.0, p.rsmc.specialEnergy)
        assertFalse(p.rsmc.isSpecialActive)
        // Two heal or hurt messages in the command output count as two hits.
        assertEquals(2, Regex("EntityHealHurtMessage").findAll(seen).count(), seen)
        p.rsmc.specialEnergy = 10.0
        SetSpecialActive.toggle(p, true)
        swing(zombie)
        // With 10 energy, below the 25 the special costs, the energy stays at 10.
        assertEquals(10.0, p.rsmc.specialEnergy)
    }

    @Test
    fun `the full dharok set hits harder when the wearer is hurt`() {
        val p = Game.fresh()
        for (s in listOf(Skills.ATTACK, Skills.STRENGTH, Skills.DEFENCE)) p.rsmc.skills[s].currentLevel = 80
        val d = ItemLibrary.barrows.dharok
        p.setItemSlot(EquipmentSlot.HEAD, ItemStack(d.head))
        p.setItemSlot(EquipmentSlot.CHEST, ItemStack(d.body))
        p.setItemSlot(EquipmentSlot.LEGS, ItemStack(d.legs))
        p.inventory.add(ItemStack(d.weapon))
        Game.run("hold 0")
        val zombie = zombieAt(4009.5, 2.5)
        zombie.getAttribute(Attributes.MAX_HEALTH)!!.baseValue = 1000.0 // no hit is cut short by the zombie's health
        // Sets the player's health to the given fraction of max before each of 60 hits and sums
        // the damage.
        val total = { part: Float -> (1..60).sumOf { p.health = p.maxHealth * part; hit(zombie).toDouble() } }
        val healthy = total(1f)
        val hurt = total(0.1f) // 90% missing: x1.9
        // The armour is removed and health restored so the player is left unchanged.
        for (slot in listOf(EquipmentSlot.HEAD, EquipmentSlot.CHEST, EquipmentSlot.LEGS)) p.setItemSlot(slot, ItemStack.EMPTY)
        p.health = p.maxHealth
        // The threshold of 1.3 sits well below the expected 1.9, which leaves room for random
        // damage rolls.
        assertTrue(hurt > healthy * 1.3, "hurt $hurt vs healthy $healthy")
    }

    @Test
    fun `a thrown dart flies, hits the zombie and gives ranged XP`() {
        val p = Game.fresh()
        val ranged = p.rsmc.skills[Skills.RANGED].totalExperience
        Game.run("give rsmc:item_dart_bronze 20", "hold 0")
        // The zombie is at z 3.5 and the player at 1.5, so the dart flies 2 blocks.
        val zombie = zombieAt(4012.5, 3.5)
        // Throws up to 10 darts and stops once the zombie is hurt; the 40-tick wait clears the
        // throw cooldown and the 10 ticks let the dart arrive.
        repeat(10) {
            if (zombie.health < zombie.maxHealth) return@repeat
            Game.run("tick 40", "useitem", "tick 10")
        }
        assertTrue(zombie.health < zombie.maxHealth)
        assertTrue(p.rsmc.skills[Skills.RANGED].totalExperience > ranged)
    }
}
