/*
 * Tests spell casting: combat spells cast with a staff or a spell tablet, low alchemy, and how
 * spell cooldown data is parsed. Most tests build their player through caster, give runes and
 * summon targets through Game.run, and then count the runes left with count. Each test that
 * summons a zombie uses its own x coordinate.
 */
package com.teltavel.rsmc.jobs

import com.teltavel.rsmc.Game
import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.data.setCooldown
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.magic.spell.MagicSpells
import com.teltavel.rsmc.plugins.json.spell.SpellCooldowns
import com.teltavel.rsmc.skill.Skills
import com.google.gson.JsonParser
import com.mojang.serialization.JsonOps
import net.minecraft.core.Registry
import net.minecraft.resources.ResourceLocation
import net.minecraft.world.InteractionHand
import net.minecraft.world.item.ItemStack
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

/** Combat spells cast with a staff, spell tablets, and utility spells. */
class MagicTest {
    /**
     * Looks up an rsmc item by its path in the item registry.
     */
    private fun item(name: String) = Registry.ITEM.get(ResourceLocation("rsmc", name))
    /**
     * Adds up the stack counts of the named item over slots 0 to 35, so runes split over several
     * stacks are counted together.
     */
    private fun count(name: String) = (0 until 36).map { Game.player.inventory.getItem(it) }.filter { it.item == item(name) }.sumOf { it.count }

    /** A clean player holding a common staff in slot 0, with [spell] selected and the attack time over. */
    private fun caster(spell: String) = Game.fresh().also {
        it.inventory.add(ItemLibrary.staff.getItem(ItemLibrary.wood.common))
        it.rsmc.spellBook.selectedSpell = MagicSpells[spell]
        // Both cooldowns are set to -1000: the attack timer and the spell's own timer, which is
        // keyed lastSpell_ plus the spell name. Neither then blocks the first cast.
        it.setCooldown("lastAttack", -1000)
        it.setCooldown("lastSpell_$spell", -1000)
        Game.run("hold 0")
    }

    @Test
    fun `wind strike cast with a staff uses an air and a mind rune, flies at the zombie and gives magic XP`() {
        val p = caster("windStrike")
        val xp = p.rsmc.skills[Skills.MAGIC].totalExperience
        // After the teleport the zombie stands 3.5 blocks away along z (4 minus 0.5), and the ten
        // ticks give the projectile time to reach it.
        val seen = Game.run("give rsmc:item_rune_air 5", "give rsmc:item_rune_mind 5", "summon minecraft:zombie 4200.5 65 4", "tp 4200.5 65 0.5", "useitem", "tick 10")
        assertEquals(0, p.inventory.getItem(0).damageValue) // a staff that saves no runes is not worn by the cast
        // Five of each rune were given and the cast uses one of each, leaving four.
        assertEquals(4, count("item_rune_air"))
        assertEquals(4, count("item_rune_mind"))
        assertTrue(seen.contains("PostCombatMessage"), seen) // the spell projectile hit the zombie
        assertTrue(p.rsmc.skills[Skills.MAGIC].totalExperience >= xp + 5.5)
    }

    @Test
    fun `an elemental staff of air saves the air rune, only the mind rune is used`() {
        val p = caster("windStrike")
        // Slot 0 is replaced by an elemental staff of air, while the spell and cooldowns set by
        // caster stay in place.
        p.inventory.setItem(0, ItemLibrary.elementalStaff.getItem(ItemLibrary.wood.common, ItemLibrary.rune.air))
        Game.run("give rsmc:item_rune_air 5", "give rsmc:item_rune_mind 5", "useitem")
        assertEquals(5, count("item_rune_air"))
        assertEquals(4, count("item_rune_mind"))
    }

    @Test
    fun `without runes the staff casts nothing`() {
        val p = caster("windStrike")
        val xp = p.rsmc.skills[Skills.MAGIC].totalExperience
        val seen = Game.run("give rsmc:item_rune_air 5", "useitem")
        // Only air runes were given, so with no mind rune the cast is refused and the returned
        // text contains FAIL.
        assertTrue(seen.contains("FAIL"), seen)
        assertEquals(5, count("item_rune_air"))
        assertEquals(xp, p.rsmc.skills[Skills.MAGIC].totalExperience)
    }

    @Test
    fun `a spell tablet casts its spell once without runes and is used up`() {
        val p = Game.fresh()
        // The tablet is the only item given, and no runes are added at any point.
        p.inventory.add(ItemLibrary.spellTablet.makeTablet(MagicSpells["windStrike"]!!))
        p.setCooldown("lastAttack", -1000)
        p.setCooldown("lastSpell_windStrike", -1000)
        val seen = Game.run("summon minecraft:zombie 4210.5 65 4", "tp 4210.5 65 0.5", "hold 0", "useitem", "tick 10")
        // An empty slot 0 shows that the tablet was used up by its one cast.
        assertTrue(p.inventory.getItem(0).isEmpty)
        assertTrue(seen.contains("PostCombatMessage"), seen)
    }

    @Test
    fun `low alchemy turns the off-hand item into coins for 3 fire and 1 nature rune`() {
        val p = caster("lowLevelAlchemy")
        // Low alchemy is given level 21 after caster, and the rune scimitar is placed in the off
        // hand, the item the spell turns into coins.
        p.rsmc.skills[Skills.MAGIC].currentLevel = 21
        p.setItemInHand(InteractionHand.OFF_HAND, ItemStack(item("item_scimitar_rune")))
        val gold = p.rsmc.goldPieces
        Game.run("give rsmc:item_rune_fire 5", "give rsmc:item_rune_nature 5", "useitem")
        assertTrue(p.offhandItem.isEmpty)
        assertTrue(p.rsmc.goldPieces > gold)
        // Five fire minus 3 leaves 2, and five nature minus 1 leaves 4.
        assertEquals(2, count("item_rune_fire"))
        assertEquals(4, count("item_rune_nature"))
    }

    @Test
    fun `a spell given only a global cooldown waits that long between casts of the spell too`() {
        // The JSON holds only a global cooldown of 3, and the parsed per-spell cooldown must also
        // read 3. If parsing fails, result().get() throws and the test fails.
        val cooldowns = SpellCooldowns.CODEC.parse(JsonOps.INSTANCE, JsonParser.parseString("{\"global\": 3}")).result().get()
        assertEquals(3, cooldowns.spell)
    }
}
