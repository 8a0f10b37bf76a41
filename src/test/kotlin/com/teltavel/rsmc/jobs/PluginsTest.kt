/*
 * Tests the plugin loader: plugin folders with JSON and HOCON files, dependencies between plugins,
 * the builtin plugins and their dumps, JavaScript handlers and startup scripts, data type aliases,
 * and two script helpers. withPlugins writes the files, loads, runs the test body, then deletes
 * the files and loads again, so later tests see only the builtin data. Skill actions are checked
 * through chop, which returns the woodcutting XP from breaking one block, and each test breaks its
 * block at its own x.
 */
package com.teltavel.rsmc.jobs

import com.teltavel.rsmc.Game
import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.magic.spell.MagicSpells
import com.teltavel.rsmc.item.value
import com.teltavel.rsmc.plugins.RSMCPlugins
import com.teltavel.rsmc.scripting.PlayerWrapper
import com.teltavel.rsmc.scripting.setLocationWithAngle
import com.teltavel.rsmc.skill.SkillActionTimes
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.combat.AttackTimes
import com.teltavel.rsmc.skill.action.SkillActions
import java.io.File
import net.minecraft.core.Registry
import net.minecraft.resources.ResourceLocation
import net.minecraft.world.entity.EntityType
import net.minecraft.world.item.ItemStack
import net.minecraft.world.item.Items
import net.minecraft.world.phys.Vec2
import net.minecraft.world.phys.Vec3
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertNotNull
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

/** Plugins: external zips/folders, builtins, JS scripts, startup scripts and shared properties, script event handlers. */
class PluginsTest {
    /** Loads the plugins with these files (plugin folder/path) in <server>/rsmc/plugins, runs [block], then reloads without them. */
    private fun withPlugins(files: Map<String, String>, block: () -> Unit) {
        val server = Game.host.server()
        val dir = File(server.getFile("rsmc"), "plugins")
        // Each key is a path below the plugins folder, and parent folders are created first, so
        // nested keys such as more/actions.conf can be written.
        files.forEach { (name, text) -> File(dir, name).apply { parentFile.mkdirs() }.writeText(text) }
        // The finally block deletes the files and loads again even when block throws, so a failed
        // test does not leave its plugin loaded.
        try {
            RSMCPlugins.load(server)
            block()
        } finally {
            // Only the first part of each key's path is removed, both as a folder and as a .zip of
            // that name, which takes away the whole plugin.
            files.keys.map { it.substringBefore('/') }.toSet().forEach {
                File(dir, it).deleteRecursively()
                File(dir, "$it.zip").delete()
            }
            RSMCPlugins.load(server)
        }
    }

    /**
     * Puts every file into one plugin folder named j1plugin.
     */
    private fun withPlugin(files: Map<String, String>, block: () -> Unit) = withPlugins(files.mapKeys { "j1plugin/${it.key}" }, block)

    /** The woodcutting XP the player gains by breaking this vanilla block (one without a builtin skill action) with a bronze hatchet. */
    private fun chop(block: String, x: Int): Double {
        // Each call starts a fresh player, and callers compare the returned total with exact XP
        // values such as 25.0.
        val player = Game.fresh()
        Game.run("give rsmc:item_hatchet_bronze", "hold 0", "setblock $x 65 0 $block", "break $x 65 0")
        return player.rsmc.skills[Skills["woodcutting"]!!].totalExperience
    }

    /**
     * Builds one skillActions entry for breaking block, at woodcutting level 1 with the given XP.
     * The four quotes open a raw string whose first character is a quote.
     */
    private fun action(block: String, exp: Int) = """"break.$block": {"requirements": {"woodcutting": {"level": 1, "exp": $exp}}}"""

    @Test
    fun `a plugin folder's JSON and HOCON are merged and loaded, malformed files skipped, and dumped`() {
        withPlugin(mapOf(
            "actions.json" to """{"skillActions": {${action("minecraft:crafting_table", 25)}}}""",
            "more/actions.conf" to """skillActions { "break.minecraft:dead_bush" { requirements { woodcutting { level = 1, exp = 9 } } } }""",
            "broken.json" to """{"skillActions": {"break.minecraft:barrier": """,
        )) {
            // The crafting table action from the JSON file gives exactly 25 XP. The HOCON file in
            // the subfolder is loaded as well, and the broken JSON adds nothing.
            assertEquals(25.0, chop("minecraft:crafting_table", 1100))
            assertNotNull(SkillActions["break.minecraft:dead_bush"])
            assertNull(SkillActions["break.minecraft:barrier"])
            assertTrue("break.minecraft:crafting_table" in File("rsmc/plugins/dump/skillActions.json").readText())
            // The update packet's content holds just the j1plugin entry, compared by its file name
            // without extension.
            assertEquals(listOf("j1plugin"), RSMCPlugins.getUpdatePacket().content.map { File(it.name).nameWithoutExtension })
        }
        // After the reload without the files, the action is gone and the same break gives no XP.
        assertNull(SkillActions["break.minecraft:crafting_table"])
        assertEquals(0.0, chop("minecraft:crafting_table", 1101))
    }

    @Test
    fun `a plugin's definitions override those of the plugins its plugin info names as dependencies`() {
        withPlugins(mapOf(
            "j1addon/plugin.info" to """{"name": "j1 addon", "dependencies": ["j1 base"]}""",
            "j1addon/actions.json" to """{"skillActions": {${action("minecraft:crafting_table", 5)}}}""",
            "j1base/plugin.info" to """{"name": "j1 base"}""",
            "j1base/actions.json" to """{"skillActions": {${action("minecraft:crafting_table", 9)}}}""",
        )) {
            // j1addon names j1 base as a dependency, so its 5 XP overrides the base's 9.
            assertEquals(5.0, chop("minecraft:crafting_table", 1105))
        }
    }

    @Test
    fun `the builtin plugins fill the data managers and the dumps without any external plugin`() {
        // No external plugin is written, so the builtin ones alone must fill the managers and the
        // dump files read below.
        Game.player
        assertNotNull(MagicSpells["windStrike"])
        assertTrue("\"windStrike\"" in File("rsmc/plugins/dump/magicSpells.json").readText())
        assertTrue("\"librarian\"" in File("rsmc/plugins/dump/pickpockets.json").readText())
    }

    @Test
    fun `a JavaScript event handler registers for a Forge event by class name and cancels it`() {
        // The ${'$'} escape writes a literal dollar sign, giving the binary name of the nested
        // BreakEvent class.
        withPlugin(mapOf(
            "handlers.json" to """{"scriptEventHandlers": {"j1": [{"name": "noBreak", "properties": {}}]}}""",
            "noBreak.js" to """
                function registerEvents(args) { args.register.invoke("net.minecraftforge.event.world.BlockEvent${'$'}BreakEvent", "onBreak"); }
                function onBreak(args) { args.event.setCanceled(true); }
            """,
        )) {
            // The player is made inside the block, after the plugin with its handler has been
            // loaded.
            Game.fresh()
            val out = Game.run("setblock 1110 65 0 minecraft:crafting_table", "break 1110 65 0")
            assertTrue("not broken" in out, out)
        }
    }

    @Test
    fun `a startup script adds definitions and shared properties override the builtin ones`() {
        // The builtin dart and herb-cleaning times are checked first, so the zeros later show that
        // the shared properties replaced them.
        assertEquals(24, AttackTimes.DART)
        assertEquals(40, SkillActionTimes.CLEAN_HERB)
        withPlugin(mapOf(
            "plugin.conf" to """
                startupScripts = [{name = "startup", properties {}}]
                sharedProperties { cooldowns { combat { dart = 0 }, skill { cleanHerb = 0 } } }
            """,
            "startup.js" to """function getDefinitions() { return {skillActions: {"break.minecraft:crafting_table": {requirements: {woodcutting: {level: 1, exp: 7}}}}}; }""",
        )) {
            assertEquals(0, AttackTimes.DART)
            assertEquals(0, SkillActionTimes.CLEAN_HERB)
            // The crafting table action comes only from the script's getDefinitions and gives 7
            // XP.
            assertEquals(7.0, chop("minecraft:crafting_table", 1120))
        }
    }

    @Test
    fun `a data type is read under its aliases too, its main name winning`() {
        withPlugin(mapOf("values.json" to """{"values": {"minecraft:paper": 44, "minecraft:apple": 5}, "itemValues": {"minecraft:apple": 6}}""")) {
            // Both values and itemValues are read. Paper appears only under values and keeps 44,
            // while apple appears under both and takes the 6 from itemValues.
            assertEquals(44, Registry.ITEM.get(ResourceLocation("minecraft:paper")).value)
            assertEquals(6, Registry.ITEM.get(ResourceLocation("minecraft:apple")).value)
        }
    }

    @Test
    fun `the builtin ExperienceModifier event handler scales the XP gained`() {
        withPlugin(mapOf(
            "actions.json" to """{"skillActions": {${action("minecraft:crafting_table", 25)}}}""",
            "handlers.json" to """{"scriptEventHandlers": {"double": [{"name": "builtin/eventHandler/ExperienceModifier", "properties": {"multiplier": 2}}]}}""",
        )) {
            // The multiplier of 2 turns the action's 25 XP into 50.
            assertEquals(50.0, chop("minecraft:crafting_table", 1130))
        }
    }

    @Test
    fun `the scripts' teleport moves a zombie into the given dimension, turned as given`() {
        val p = Game.fresh()
        Game.run("summon minecraft:zombie 1120.5 65 0.5")
        val zombie = p.level.allEntities.single { it.type == EntityType.ZOMBIE }
        // Any dimension other than the player's can serve as the target.
        val other = p.server.levelKeys().first { it != p.level.dimension() }
        setLocationWithAngle(zombie, Vec3(3.5, 70.0, 4.5), other, Vec2(10f, 90f))
        // The zombie is looked up in the target level, and single fails unless exactly one zombie
        // is there.
        val moved = p.server.getLevel(other)!!.allEntities.single { it.type == EntityType.ZOMBIE }
        // xRot and yRot are widened to Double so that all five values compare in one list, with 10
        // and 90 taken from the Vec2.
        assertEquals(listOf(3.5, 70.0, 4.5, 10.0, 90.0), listOf(moved.x, moved.y, moved.z, moved.xRot.toDouble(), moved.yRot.toDouble()))
        moved.discard()
    }

    @Test
    fun `giving items to a player through the scripts says whether all went into the inventory`() {
        val p = Game.fresh()
        val wrapper = PlayerWrapper(p)
        // Two items fit into the fresh inventory, so giveItems returns true.
        assertTrue(wrapper.giveItems(listOf(ItemStack(Items.f_42398_, 2))))
        // Each of the 36 main slots gets a stack of Items.f_42416_, and giveItems must then report
        // false.
        repeat(36) { p.inventory.setItem(it, ItemStack(Items.f_42416_)) }
        assertFalse(wrapper.giveItems(listOf(ItemStack(Items.f_42398_, 2))))
    }
}
