/*
 * Covers charmed jewelry: charming a ring at the charming table, and how the experience and
 * defence charms spend charges when worn. Each test starts from Game.fresh() and builds its
 * jewelry from ItemLibrary. Charges show up as the damage value of the neck slot item, and the two
 * worn-charm tests empty that slot at the end so the charmed item does not stay on the player.
 */
package com.teltavel.rsmc.jobs

import com.teltavel.rsmc.Game
import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.data.setCooldown
import com.teltavel.rsmc.item.charm
import com.teltavel.rsmc.item.stack
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.magic.charm.Charms
import com.teltavel.rsmc.data.RSMCEquipmentSlot
import com.teltavel.rsmc.skill.Skills
import net.minecraft.world.entity.EntityType
import net.minecraft.world.entity.Mob
import net.minecraft.world.item.ItemStack
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNotNull
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class CharmTest {
    @Test
    fun `the charming table charms a ring with the chosen charm, using the runes`() {
        val p = Game.fresh()
        val magic = p.rsmc.skills[Skills.MAGIC!!]
        // Level 99 is set before the XP is recorded, so only the charming itself can raise the
        // total checked at the end.
        magic.currentLevel = 99
        val xp = magic.totalExperience
        val gem = ItemLibrary.gem["sapphire"]!!
        p.inventory.add(ItemLibrary.jewelry.ring.getItem(ItemLibrary.crafting.first(), gem))
        // Four of the gem's rune and eight cosmic runes are given, and the last check requires
        // that none of either is left after charming.
        p.inventory.add(gem.rune().stack(4))
        p.inventory.add(ItemLibrary.rune.cosmic.rune.stack(8))
        // the table menu: 0 jewelry, 1 and 2 runes, 3 the result, the hotbar from 4, the charm buttons at 40 and 41
        Game.run("setblock 3070 65 0 rsmc:block_charming_table", "use 3070 65 0", "click 4", "click 0", "click 5", "click 1", "click 6", "click 2", "click 41", "tick 200", "close")
        // The ring is found by its item type rather than by slot, since the clicks move it between
        // slots.
        val ring = p.inventory.items.first { it.item == ItemLibrary.jewelry.ring }
        assertNotNull(ring.charm)
        assertTrue(p.inventory.items.none { it.item == gem.rune() || it.item == ItemLibrary.rune.cosmic.rune })
        assertTrue(magic.totalExperience > xp)
    }

    @Test
    fun `a worn experience charm adds bonus XP and uses charges`() {
        val p = Game.fresh()
        val necklace = ItemLibrary.jewelry.necklace.getItem(ItemLibrary.crafting.first(), ItemLibrary.gem["onyx"]!!)
        necklace.charm = Charms["experience"]
        p.rsmc.equipment.inventory.setItem(RSMCEquipmentSlot.NECK.ordinal, necklace)
        val skill = p.rsmc.skills[Skills.COOKING!!]
        val xp = skill.totalExperience
        // The player is passed to addXP, so the worn necklace can act on the gain, and anything
        // above the 100 given is the charm's bonus.
        skill.addXP(100.0, p)
        assertTrue(skill.totalExperience - xp > 100.0)
        assertTrue(p.rsmc.equipment.inventory.neck.damageValue > 0)
        p.rsmc.equipment.inventory.setItem(RSMCEquipmentSlot.NECK.ordinal, ItemStack.EMPTY)
    }

    @Test
    fun `a worn defence charm uses charges when its wearer is attacked, not when the wearer attacks`() {
        val p = Game.fresh()
        val amulet = ItemLibrary.jewelry.amulet.getItem(ItemLibrary.crafting.first(), ItemLibrary.gem["emerald"]!!)
        amulet.charm = Charms["defence"]
        p.rsmc.equipment.inventory.setItem(RSMCEquipmentSlot.NECK.ordinal, amulet)
        Game.run("summon minecraft:zombie 0.5 65 2.5")
        val zombie = p.level.allEntities.single { it.type == EntityType.ZOMBIE } as Mob
        // The last attack time is set to -1000, so the player's attack is not held back by the
        // attack cooldown.
        p.setCooldown("lastAttack", -1000)
        Game.run("attack ${zombie.id}")
        // Attacking the zombie leaves the amulet's damage value at 0.
        assertEquals(0, p.rsmc.equipment.inventory.neck.damageValue)
        // doHurtTarget makes the zombie hit the player directly, without waiting for its AI to
        // attack.
        zombie.doHurtTarget(p)
        assertTrue(p.rsmc.equipment.inventory.neck.damageValue > 0)
        p.rsmc.equipment.inventory.setItem(RSMCEquipmentSlot.NECK.ordinal, ItemStack.EMPTY)
    }
}
