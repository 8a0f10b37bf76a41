/*
 * Covers three things: equip requirements read through equipmentDetails, a player below the attack
 * requirement, whose hit with the weapon neither damages the target nor gives XP, and a two-handed
 * weapon that clears the off hand. It also follows the equipment screen from the key press to the
 * worn slot, the saved NBT and the message sent to the client. Game.run returns the text it
 * recorded, and the assertions search that text for the screen name and the message class.
 */
package com.teltavel.rsmc.jobs

import com.teltavel.rsmc.Game
import com.teltavel.rsmc.data.RSMCData
import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.data.setCooldown
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.combat.equipmentDetails
import net.minecraft.core.Registry
import net.minecraft.nbt.CompoundTag
import net.minecraft.resources.ResourceLocation
import net.minecraft.world.InteractionHand
import net.minecraft.world.entity.EntityType
import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.item.ItemStack
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

/** Equipment details & equip requirements, and the equipment screen. */
class EquipmentTest {
    /**
     * Looks up an item in the rsmc namespace by its path.
     */
    private fun item(name: String) = Registry.ITEM.get(ResourceLocation("rsmc", name))

    @Test
    fun `a rune scimitar needs attack 50, a level 1 player's swing with it does nothing`() {
        val p = Game.fresh()
        val scimitar = ItemStack(item("item_scimitar_rune"))
        // single() fails if the scimitar has anything other than exactly one requirement.
        val requirement = scimitar.equipmentDetails!!.getEquipRequirements(scimitar).single()
        assertEquals(Skills.ATTACK to 50, requirement.skill to requirement.level)
        // Level 1 is below the required 50, so the swing below should have no effect.
        p.rsmc.skills[Skills.ATTACK].currentLevel = 1
        val xp = p.rsmc.skills[Skills.ATTACK].totalExperience
        p.inventory.add(scimitar)
        // The zombie is summoned 2 blocks along z from where the player is teleported.
        Game.run("hold 0", "summon minecraft:zombie 4100.5 65 2.5", "tp 4100.5 65 0.5")
        val zombie = p.level.allEntities.single { it.type == EntityType.ZOMBIE } as LivingEntity
        // The lastAttack cooldown is reset before the swing, so the unchanged health and XP
        // checked below come from the level requirement.
        p.setCooldown("lastAttack", -1000)
        Game.run("attack ${zombie.id}")
        assertEquals(zombie.maxHealth, zombie.health)
        assertEquals(xp, p.rsmc.skills[Skills.ATTACK].totalExperience)
    }

    @Test
    fun `using a two-handed sword moves the shield from the off hand to the inventory`() {
        val p = Game.fresh()
        p.setItemInHand(InteractionHand.OFF_HAND, ItemStack(item("item_shield_bronze")))
        // The greatsword goes into slot 0 and is used there; the shield displaced from the off
        // hand is expected in slot 1.
        Game.run("give rsmc:item_greatsword_bronze", "hold 0", "useitem")
        assertTrue(p.offhandItem.isEmpty)
        assertEquals(item("item_shield_bronze"), p.inventory.getItem(1).item)
    }

    @Test
    fun `the equipment key opens the screen, an amulet clicked into the neck slot is worn, saved and sent to the client`() {
        val p = Game.fresh()
        // The amulet is picked up from menu slot 10 and dropped into menu slot 2, the neck slot.
        val seen = Game.run("give rsmc:item_amulet", "key equipment", "click 10", "click 2", "close")
        assertTrue(seen.contains("screen opened: ScreenEquipment"), seen)
        assertTrue(seen.contains("RSMCEquipmentMessage"), seen)
        assertEquals(item("item_amulet"), p.rsmc.equipment.inventory.neck.item)
        assertTrue(p.inventory.getItem(0).isEmpty)
        // Writes the player's data to a new tag and reads it into a new RSMCData, so the amulet
        // must survive a save and load.
        val saved = CompoundTag().also(p.rsmc::writeToNBT)
        assertEquals(item("item_amulet"), RSMCData().apply { readFromNBT(saved) }.equipment.inventory.neck.item)
        // Index 2 of the equipment inventory is the neck slot read above; it is emptied once the
        // checks are done.
        p.rsmc.equipment.inventory.setItem(2, ItemStack.EMPTY)
    }
}
