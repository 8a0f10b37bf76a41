/*
 * Tests drops in two ways: by killing a summoned cow and moving the player onto its drops, then
 * counting what reaches the inventory, and by calling DropTables.getDrops directly with a
 * DropTableContext built for the player. The tests for carried items (bonecrusher, anima
 * extractor, seedicide) give the item before the drops are rolled, so it is already in the
 * inventory. Every test first calls Game.fresh(). The killCow tests each use their own z row (0,
 * 2, 4), and the loot-share cow stands at z 8.5.
 */
package com.teltavel.rsmc.jobs

import com.google.gson.JsonParser
import com.mojang.serialization.JsonOps
import com.teltavel.rsmc.Game
import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.droptable.DropData
import com.teltavel.rsmc.droptable.DropSource
import com.teltavel.rsmc.droptable.DropTableContext
import com.teltavel.rsmc.droptable.DropTables
import com.teltavel.rsmc.droptable.drops
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.mobvariant.MobVariant
import net.minecraft.nbt.CompoundTag
import com.teltavel.rsmc.skill.SkillDataWithoutSkill
import com.teltavel.rsmc.skill.Skills
import net.minecraft.core.Registry
import net.minecraft.resources.ResourceLocation
import net.minecraft.world.damagesource.DamageSource
import net.minecraft.world.entity.EntityType
import net.minecraft.world.entity.LivingEntity
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

/** Mob drop tables, loot containers, drop cleaners and resource spirits. */
class DropsTest {
    /**
     * Adds up counts over every inventory stack whose registry key equals name, so drops split
     * across slots are counted together; a name without a namespace resolves to minecraft.
     */
    private fun count(name: String) = Game.player.inventory.items.filter { Registry.ITEM.getKey(it.item) == ResourceLocation(name) }.sumOf { it.count }

    /** A cow at x 5001 dies of [source] (the player's hit when null); the player then walks over its drops. */
    private fun killCow(z: Int, source: DamageSource? = null) {
        // The player first stands one block short of the cow's spawn point; the later tp is what
        // moves them onto the drops.
        Game.run("tp 5000.5 65 $z.5", "summon minecraft:cow 5001.5 65 $z.5")
        // Takes the first entity of type EntityType.f_20557_ in the level; the cast has to hold
        // for die to be called on it.
        val cow = Game.player.level.allEntities.first { it.type == EntityType.f_20557_ } as LivingEntity
        // die is called directly instead of dealing damage, so the DamageSource passed in is the
        // only thing that varies between tests.
        cow.die(source ?: DamageSource.playerAttack(Game.player))
        // Standing on the cow's spot for 15 ticks gives the dropped item entities time to be
        // picked up.
        Game.run("tp 5001.5 65 $z.5", "tick 15")
    }

    @Test
    fun `a cow killed by the player drops its table - bones, hide and beef`() {
        Game.fresh()
        killCow(0)
        assertEquals(45, count("rsmc:bones"))
        assertEquals(1, count("rsmc:item_hide_common"))
        assertEquals(1, count("minecraft:beef"))
    }

    @Test
    fun `a cow killed outside combat drops nothing`() {
        Game.fresh()
        killCow(2, DamageSource.LAVA)
        // Every slot is checked, so picking up any item at all fails the test.
        assertTrue(Game.player.inventory.items.all { it.isEmpty })
    }

    @Test
    fun `a loot-sharing mob rolls its drops again for a recent damager, not for an old one`() {
        val p = Game.fresh()
        // These two villagers provide the entity ids used as keys in the lootShare tag below.
        Game.run("summon minecraft:villager 5000.5 65 10", "summon minecraft:villager 5000.5 65 11")
        // Destructuring assigns the first matching entity to recent and the second to old; it
        // throws if fewer than two are found.
        val (recent, old) = p.level.allEntities.filter { it.type == EntityType.f_20492_ }
        Game.run("tick 5")
        Game.run("summon minecraft:cow 5001.5 65 8.5")
        val cow = p.level.allEntities.first { it.type == EntityType.f_20557_ } as LivingEntity
        // Rebuilds the cow's variant with every field copied, except that the drop table becomes
        // "mob.cow100".drops() and the flag before texture becomes true. The !! fails the test if
        // the cow has no variant.
        cow.rsmc.variant = with(cow.rsmc.variant!!) {
            MobVariant(entityTypes, wild, weight, skills, bonuses, equipment, "mob.cow100".drops(), scripts, properties, combatStyles, meleeType, true, texture)
        }
        val now = p.level.gameTime
        // Each key is a damager's entity id as a string and each value is a game time: recent gets
        // now, old gets now minus 20 * 61 = 1220 ticks, which is 61 seconds at 20 ticks a second.
        cow.persistentData.put("lootShare", CompoundTag().apply { putLong("${recent.id}", now); putLong("${old.id}", now - 20 * 61) })
        cow.die(DamageSource.playerAttack(p))
        Game.run("tp 5001.5 65 8.5", "tick 15")
        // The expected 2 beef is the kill's own roll plus one re-roll for recent; old adds
        // nothing.
        assertEquals(2, count("minecraft:beef"))
    }

    @Test
    fun `a carried bonecrusher destroys the bones for prayer XP`() {
        val p = Game.fresh()
        val prayer = p.rsmc.skills[Skills.PRAYER]
        val xp = prayer.totalExperience
        // The bonecrusher is given before the kill so it is in the inventory when the bones drop.
        Game.run("give rsmc:bonecrusher")
        killCow(4)
        assertEquals(0, count("rsmc:bones"))
        assertEquals(1, count("minecraft:beef"))
        assertTrue(prayer.totalExperience > xp)
    }

    @Test
    fun `a carried anima extractor turns rune drops of a kill into anima stones`() {
        val p = Game.fresh()
        Game.run("give rsmc:anima_extractor")
        val drop = ItemLibrary.rune.first().rune.drops(10)
        // The context is built with DropSource.COMBAT; the !! turns a null drop list into a test
        // failure.
        val items = DropTables.getDrops(DropTableContext.create(p, source = DropSource.COMBAT), drop)!!
        assertEquals(listOf(ItemLibrary.animaStone.asItem()), items.map { it.item })
        // The same drop rolled with a context created without a source comes back as the rune
        // itself, with no anima stone.
        assertEquals(listOf(ItemLibrary.rune.first().rune.asItem()), DropTables.getDrops(DropTableContext.create(p), drop)!!.map { it.item })
    }

    @Test
    fun `resource spirits double a gathered log`() {
        Game.fresh()
        // The hatchet is given first and so lands in slot 0, which hold 0 selects. Breaking the
        // log yields 2 logs and uses up one of the 4 spirits, leaving 3.
        Game.run("tp 5000.5 65 6.5", "give rsmc:item_hatchet_bronze", "give rsmc:resource_spirit 4", "hold 0",
            "setblock 5001 65 6 minecraft:oak_log", "break 5001 65 6")
        assertEquals(2, count("minecraft:oak_log"))
        assertEquals(3, count("rsmc:resource_spirit"))
    }

    @Test
    fun `an unidentified herb rolls one grimy herb, sneaking rolls the stack`() {
        Game.fresh()
        // A single useitem on the stack of 10 consumes one, leaving 9.
        Game.run("give rsmc:unidentified_herb 10", "hold 0", "useitem")
        assertEquals(9, count("rsmc:unidentified_herb"))
        // Sums over the harvest item of every herb, so the test passes whichever herb is rolled.
        assertEquals(1, ItemLibrary.herb.sumOf { count(Registry.ITEM.getKey(it.harvest).toString()) })
        // Sneaking consumes the other 9 in one use, which brings the grimy herb total to 10.
        Game.run("sneak on", "useitem", "sneak off")
        assertEquals(0, count("rsmc:unidentified_herb"))
        assertEquals(10, ItemLibrary.herb.sumOf { count(Registry.ITEM.getKey(it.harvest).toString()) })
    }

    @Test
    fun `a casket rolls its drop and gives its skills' XP, one without a drop stays`() {
        val p = Game.fresh()
        // The casket from the give command stays in the inventory after use (count still 1),
        // because it has no drop.
        Game.run("give rsmc:casket", "hold 0", "useitem")
        assertEquals(1, count("rsmc:casket"))
        // Replaces slot 0 with a "casket.general" casket that carries thieving data; the 15.0 in
        // that data is the exact XP that the last assertion expects after one use.
        p.inventory.setItem(0, ItemLibrary.casket.getItem("casket.general", skills = mapOf(Skills.THIEVING!! to SkillDataWithoutSkill(1, 15.0, true))))
        Game.run("useitem")
        assertEquals(0, count("rsmc:casket"))
        assertTrue(p.inventory.items.any { !it.isEmpty })
        assertEquals(15.0, p.rsmc.skills[Skills.THIEVING].totalExperience)
    }

    @Test
    fun `a carried seedicide destroys the seeds it can credit for farming XP`() {
        val p = Game.fresh()
        // apply sets level 99 and returns the same skill object, so farming reads live values
        // afterwards.
        val farming = p.rsmc.skills[Skills.FARMING].apply { currentLevel = 99 }
        val xp = farming.totalExperience
        Game.run("give rsmc:seedicide")
        // A combat roll of 3 of the first herb's seeds with the seedicide carried comes back as an
        // empty list and adds farming XP.
        val items = DropTables.getDrops(DropTableContext.create(p, source = DropSource.COMBAT), ItemLibrary.herb.first().seed.drops(3))!!
        assertTrue(items.isEmpty())
        assertTrue(farming.totalExperience > xp)
    }

    @Test
    fun `a metal's legs table drops its platelegs or plateskirt`() {
        val kit = ItemLibrary.metal.adamant
        // Game.fresh() returns the player, which is passed straight into the context.
        val items = DropTables.getDrops(DropTableContext.create(Game.fresh()), kit.legsTable.drops())!!
        // single() also fails if the legs table yields anything other than exactly one item.
        assertTrue(items.single().item in listOf(kit.platelegs, kit.plateskirt))
    }

    @Test
    fun `a drop given a minimum of three and no maximum drops three`() {
        val p = Game.fresh()
        // Parses JSON that has only min; result().get() throws if the codec rejects it.
        val data = DropData.CODEC.parse(JsonOps.INSTANCE, JsonParser.parseString("""{"min": 3}""")).result().get()
        // With min 3 and no max, the count must come out as exactly 3 every time, never more.
        assertEquals(3, data.randomCount(DropTableContext.create(p)))
    }
}
