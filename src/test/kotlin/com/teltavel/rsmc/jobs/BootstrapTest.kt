/*
 * Checks the mod's start: that its registries hold its own rsmc ids, that Forge's missing-mappings
 * event turns old rsmc ids into vanilla entries, and that its three TOML config files are written
 * and read back. The first three tests work in the running game through Game, while the last
 * starts a second JVM so that a config file written beforehand goes through a whole start.
 */
package com.teltavel.rsmc.jobs

import com.teltavel.rsmc.Game
import com.teltavel.rsmc.RSMCConfig
import example.HostExample
import java.io.File
import java.nio.file.Files
import net.minecraft.resources.ResourceLocation
import net.minecraft.world.item.Item
import net.minecraft.world.level.block.Block
import net.minecraft.world.level.block.Blocks
import net.minecraftforge.common.MinecraftForge
import net.minecraftforge.event.RegistryEvent.MissingMappings
import net.minecraftforge.registries.ForgeRegistries
import net.minecraftforge.registries.IForgeRegistry
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

/** The mod's start: its registries and its config files. */
class BootstrapTest {
    @Test
    fun `the mod registers its items, block entities, entities and menus, and gives its items`() {
        Game.fresh()
        // Each registry is paired with the paths it must contain under the rsmc namespace, and the
        // failure message names both the id and the registry.
        val expected = mapOf(
            ForgeRegistries.ITEMS to listOf("item_rune_essence", "block_smelter", "tinderbox"),
            ForgeRegistries.BLOCK_ENTITIES to listOf("tile_entity_fire"),
            ForgeRegistries.ENTITIES to listOf("ahrim", "entity_projectile_spell"),
            ForgeRegistries.CONTAINERS to listOf("bank", "mobile_crafting"),
        )
        expected.forEach { (registry, ids) -> ids.forEach { assertTrue(registry.containsKey(ResourceLocation("rsmc", it)), "$it in $registry") } }
        val out = Game.run("give rsmc:item_rune_essence")
        // The returned text shows slot 0 going from empty to one rune essence, so the give command
        // put the item in the first slot.
        assertTrue("inventory [0]: - -> 1 rsmc:item_rune_essence" in out, out)
    }

    /**
     * Builds one missing mapping for rsmc:name and posts it in a MissingMappings event on the
     * Forge event bus. It returns whatever target a handler set, and null means no handler
     * remapped the name.
     */
    private fun <T> remap(type: Class<T>, registry: IForgeRegistry<T>, name: String): T? {
        val mapping = MissingMappings.Mapping(registry, ResourceLocation("rsmc", name))
        MinecraftForge.EVENT_BUS.post(MissingMappings(type, registry, listOf(mapping)))
        return mapping.target
    }

    @Test
    fun `old rsmc ids of vanilla logs are remapped to the vanilla blocks and items`() {
        // The player is read here but not used.
        Game.player
        assertEquals(Blocks.f_49999_, remap(Block::class.java, ForgeRegistries.BLOCKS, "oak_log_gen"))
        assertEquals(Blocks.f_49999_.asItem(), remap(Item::class.java, ForgeRegistries.ITEMS, "oak_log_gen"))
        // An unknown rsmc name has no remapping, so the target stays null.
        assertEquals(null, remap(Block::class.java, ForgeRegistries.BLOCKS, "no_such_block"))
    }

    @Test
    fun `the config files are written under config with their keys, and the values are read from them`() {
        Game.player
        val common = File("config/rsmc-common.toml").readText()
        assertTrue("[prayer.ectofuntus]" in common && "enableRuneAltarRuins = true" in common && "[ores.rune]" in common, common)
        assertTrue("serverBlockCrafting = true" in File("config/rsmc-server.toml").readText())
        val client = File("config/rsmc-client.toml").readText()
        // The section name is quoted because it contains a space, as TOML requires for such keys.
        assertTrue("[ui.\"Experience Bar\"]" in client && "scale = 100" in client, client)
        assertEquals(true, RSMCConfig.serverBlockCrafting.get())
        assertEquals(100, RSMCConfig.ArmorHud.scale.get())
    }

    @Test
    fun `a HUD scale set in the client config stays when the game starts again`() {
        // A new temporary directory becomes the child process's working directory, so its config
        // folder is separate from the one the other tests use.
        val dir = Files.createTempDirectory("rsmc-start").toFile()
        File(dir, "config").mkdirs()
        File(dir, "config/rsmc-client.toml").writeText("[\"armor hud\"]\n\tscale = 50\n")
        File(dir, "actions.txt").writeText("hud\n")
        val java = File(System.getProperty("java.home"), "bin/java").path
        // Runs HostExample in a new JVM with this test's own java binary and classpath, and passes
        // actions.txt as its argument. Errors are merged into out.txt, and waitFor blocks until
        // the process ends.
        ProcessBuilder(java, "-cp", System.getProperty("java.class.path"), HostExample::class.java.name, "actions.txt")
            .directory(dir).redirectErrorStream(true).redirectOutput(File(dir, "out.txt")).start().waitFor()
        val client = File(dir, "config/rsmc-client.toml").readText()
        // The directory is deleted before the assertion, so a failing check does not leave it
        // behind.
        dir.deleteRecursively()
        assertTrue("scale = 50" in client, client)
    }
}
