/*
 * Runs the data generator the way a runData launch does: it posts a GatherDataEvent that wraps a
 * DataGenerator aimed at a temp directory, then calls generator.run(). It then reads back one item
 * model and checks that one block state file exists. The temp directory is deleted only after both
 * assertions pass.
 */
package com.teltavel.rsmc.jobs

import com.teltavel.rsmc.Game
import java.nio.file.Files
import net.minecraft.data.DataGenerator
import net.minecraftforge.fml.ModLoader
import net.minecraftforge.forge.event.lifecycle.GatherDataEvent
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

/** A data-generator run (GatherDataEvent on the mod bus, as runData posts it) writes the models and block states. */
class DataGenTest {
    @Test
    fun `the data generator writes item models and block states`() {
        Game.fresh()
        // Every output path checked below is resolved against this directory, so the generated
        // files are read from disk rather than from the classpath.
        val out = Files.createTempDirectory("rsmc-datagen")
        val generator = DataGenerator(out)
        ModLoader.postModEvent(GatherDataEvent(generator, true, true))
        generator.run()
        val model = out.resolve("assets/rsmc/models/item/item_rune_essence.json")
        // Passing the model's full text as the message shows the whole generated JSON if the
        // layer0 check fails.
        assertTrue(Files.readString(model).contains("\"layer0\": \"rsmc:item/item_rune_essence\""), Files.readString(model))
        assertTrue(Files.exists(out.resolve("assets/rsmc/blockstates/block_ore_essence.json")))
        out.toFile().deleteRecursively()
    }
}
