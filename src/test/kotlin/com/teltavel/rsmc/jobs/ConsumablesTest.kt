/*
 * Tests consumables: food healing with natural regeneration off, a potion's skill boost and how it
 * wears off, and poison damage with an antipoison cure. Every item use is preceded by clearing the
 * lastAttack cooldown.
 */
package com.teltavel.rsmc.jobs

import com.teltavel.rsmc.Game
import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.data.setCooldown
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.statuseffects.StatusEffectInstance
import com.teltavel.rsmc.statuseffects.StatusEffects
import net.minecraft.world.level.GameRules
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertNotNull
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

/** Food, potions & boosts, and status effects. */
class ConsumablesTest {
    @Test
    fun `cooked shrimp heals a hurt player and is eaten, at full health it is kept, no natural regeneration`() {
        val p = Game.fresh()
        // With natural regeneration off, a rise in health can only come from the food.
        assertFalse(p.level.gameRules.getBoolean(GameRules.RULE_NATURAL_REGENERATION))
        Game.run("give rsmc:item_cooked_shrimp 3", "hold 0")
        // The lastAttack cooldown is cleared before each use.
        p.setCooldown("lastAttack", -1000)
        Game.run("useitem")
        // At full health the shrimp is not eaten, so all 3 remain.
        assertEquals(3, p.inventory.getItem(0).count)
        p.health = p.maxHealth / 2
        Game.run("useitem")
        assertEquals(2, p.inventory.getItem(0).count)
        assertTrue(p.health > p.maxHealth / 2)
    }

    @Test
    fun `an attack potion raises attack by its potency, leaves 3 doses and the boost wears off`() {
        val p = Game.fresh()
        val attack = p.rsmc.skills[Skills.ATTACK]
        attack.clearBoost()
        // Makes a 4-dose attack potion with potency 3, which is checked as +3 to the effective
        // level below.
        p.inventory.add(ItemLibrary.potion.dose4.makePotion(listOf("attack"), 0xff0000, 3, 0.0))
        p.setCooldown("lastAttack", -1000)
        val seen = Game.run("hold 0", "useitem")
        assertEquals(attack.currentLevel + 3, attack.effectiveLevel)
        // Drinking one dose replaces the item with its 3-dose form.
        assertEquals(ItemLibrary.potion.dose3, p.inventory.getItem(0).item)
        assertTrue(seen.contains("SetSkillInternalBoost{skillName=attack"), seen)
        val ticked = Game.run("tick 1200")
        // After 1200 ticks the effective level must be below the full +3 boost.
        assertTrue(attack.effectiveLevel < attack.currentLevel + 3, ticked)
        // Clearing the boost leaves the attack skill unboosted after the test.
        attack.clearBoost()
    }

    @Test
    fun `poison hurts every interval by its own amount, an antipoison potion cures it`() {
        val p = Game.fresh()
        StatusEffects.applyStatusEffectToEntity(StatusEffectInstance("poison", 20, p.uuid, mapOf("amount" to 2.0, "decay" to 0.0)), p)
        // 21 ticks give one poison hit of 2 at an interval of 20.
        Game.run("tick 21")
        assertEquals(p.maxHealth - 2, p.health, 0.5f) // status damage is not scaled by the combat system
        p.inventory.add(ItemLibrary.potion.dose4.makePotion(listOf("antipoison"), 0xff00ff, 1, 0.0))
        p.setCooldown("lastAttack", -1000)
        Game.run("hold 0", "useitem")
        assertNull(StatusEffects.getStatusEffectFromEntity("poison", p))
        // The cure removes poison and also applies an antipoison effect.
        assertNotNull(StatusEffects.getStatusEffectFromEntity("antipoison", p))
        val health = p.health
        Game.run("tick 40")
        assertTrue(p.health >= health) // no more poison damage
    }
}
