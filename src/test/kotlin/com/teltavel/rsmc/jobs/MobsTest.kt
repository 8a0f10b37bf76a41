/*
 * Tests mobs: the variants given to vanilla mobs when they spawn, Karil's ranged attack, the
 * bestiary screen and key, a spawn egg, and the barrows spawners. Each test starts with
 * Game.fresh(), summons entities through Game.run at its own x range, and finds them in the level
 * by their registry key. The bestiary tests read the text Game.run returns rather than inspecting
 * the screen object.
 */
package com.teltavel.rsmc.jobs

import com.teltavel.rsmc.Game
import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.mobvariant.MobVariants
import com.teltavel.rsmc.mobvariant.bestiary.MobVariantScreen
import com.teltavel.rsmc.plugins.api.script.name
import net.minecraft.client.Minecraft
import net.minecraft.core.Registry
import net.minecraft.resources.ResourceLocation
import net.minecraft.world.entity.Entity
import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.entity.Mob
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNotNull
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

/** Mob variants and the bestiary, the mod's own monsters and spawn eggs, entity spawners. */
class MobsTest {
    @Test
    fun `a spawned spider gets its wild variant, the variant's levels and its life points, a husk without one keeps its health`() {
        val p = Game.fresh()
        Game.run("tp 5100.5 65 0.5", "summon minecraft:spider 5102 65 0.5", "summon minecraft:husk 5098 65 0.5")
        // Returns the first entity in the player's level whose type key equals id, cast to
        // LivingEntity. It throws if there is none.
        val mob = { id: String -> p.level.allEntities.first { Registry.ENTITY_TYPE.getKey(it.type) == ResourceLocation(id) } as LivingEntity }
        val spider = mob("minecraft:spider")
        val variant = spider.rsmc.variant
        assertEquals(MobVariants["spider"], variant)
        assertTrue(variant!!.skillSet.combatLevel > 1)
        // The spider's own combat level must equal its variant's, which shows the variant's skills
        // were applied to the mob.
        assertEquals(variant.skillSet.combatLevel, spider.rsmc.skills.combatLevel)
        assertEquals(100f, spider.maxHealth) // Constitution 10
        assertEquals(100f, spider.health)
        // The husk has no variant, so its max health stays at 20.
        assertEquals(20f, mob("minecraft:husk").maxHealth)
    }

    @Test
    fun `Karil shoots bolts at his target in range`() {
        val p = Game.fresh()
        Game.run("tp 5100.5 65 10.5", "summon rsmc:karil 5110.5 65 10.5", "summon minecraft:cow 5104.5 65 10.5")
        val type = { e: Entity -> Registry.ENTITY_TYPE.getKey(e.type).toString() }
        (p.level.allEntities.first { type(it) == "rsmc:karil" } as Mob).target = p.level.allEntities.first { type(it) == "minecraft:cow" } as LivingEntity
        // Ticks one step at a time, for up to 200 ticks, and stops as soon as a bolt projectile
        // exists in the level. The check is false if none appears.
        assertTrue((1..200).any { Game.run("tick"); p.level.allEntities.any { type(it) == "rsmc:entity_projectile_bolt" } })
    }

    @Test
    fun `the bestiary screen shows a variant with its drops button and its scripts by name`() {
        Game.fresh()
        val variant = MobVariants["green_dragon"]!!
        // The screen is opened directly on the client, so no key press or looked-at mob is needed.
        Minecraft.getInstance().setScreen(MobVariantScreen(variant))
        val seen = Game.run("screen", "close")
        assertTrue(seen.contains("button: gui.bestiary.label.drops"), seen)
        // Each script name must appear right after a closing parenthesis and end with a newline,
        // so a name found only inside longer text does not count. An empty script list also fails
        // the test.
        assertTrue(variant.scripts.isNotEmpty() && variant.scripts.all { seen.contains(") ${it.name}\n") }, seen)
    }

    @Test
    fun `the bestiary key opens the page of the mob looked at`() {
        Game.fresh()
        Game.run("tp 5300.5 65 0.5", "summon minecraft:cow 5302 65 0.5", "summon minecraft:spider 5298.5 65 0.5")
        // From x 5300.5 the cow at 5302 is nearer (1.5 blocks, against 2 for the spider), so the
        // page opened must follow where the player looks rather than the distance.
        val seen = Game.run("look 5298 65 0", "key bestiary", "close")
        assertTrue("screen opened: MobVariantScreen \"spider\"" in seen, seen)
    }

    @Test
    fun `a green dragon spawn egg spawns the dragon`() {
        val p = Game.fresh()
        // The held egg is used on the block at y 64, just under the height the player was
        // teleported to.
        Game.run("tp 5200.5 65 0.5", "give rsmc:green_dragon_spawn_egg", "hold 0", "use 5200 64 3")
        val dragon = p.level.allEntities.firstOrNull { Registry.ENTITY_TYPE.getKey(it.type) == ResourceLocation("rsmc:green_dragon") }
        assertNotNull(dragon)
        assertTrue((dragon as LivingEntity).maxHealth > 20f)
    }

    @Test
    fun `the barrows spawners fill their boxes up to four mobs each`() {
        Game.fresh()
        val server = Game.host.server()
        // The barrows level is found among the server's level keys by its location, and the !!
        // fails if the server has no such level.
        val barrows = server.getLevel(server.levelKeys().first { it.location() == ResourceLocation("rsmc:dungeon/barrows") })!!
        Game.run("tick 1200")
        val zombies = barrows.allEntities.count { Registry.ENTITY_TYPE.getKey(it.type) == ResourceLocation("minecraft:zombie") && it.isAlive }
        // Only living zombies count, and any total from one to four is accepted.
        assertTrue(zombies in 1..4, "zombies: $zombies")
    }
}
