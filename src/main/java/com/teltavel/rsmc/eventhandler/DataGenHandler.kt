/*
 * Builds JSON assets from the registries at generation time. Every block and item keyed in the
 * rsmc namespace gets files named after its registry path. A block gets a blockstate with one
 * catch-all variant and a cube_all model that uses one texture on all faces. An item gets a model
 * that inherits from its block's model, or a flat generated model.
 */
package com.teltavel.rsmc.eventhandler

import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import net.minecraft.data.DataGenerator
import net.minecraft.data.DataProvider
import net.minecraft.data.HashCache
import net.minecraft.world.item.BlockItem
import net.minecraftforge.eventbus.api.SubscribeEvent
import net.minecraftforge.forge.event.lifecycle.GatherDataEvent
import net.minecraftforge.registries.ForgeRegistries

/** Mod bus: on a data-generator run, writes the block states and the block and item models of the mod's content. */
object DataGenHandler {
    /**
     * Registry keys in any other namespace are skipped, so content of other mods and vanilla gets
     * no files.
     */
    private const val MOD_ID = "rsmc"

    @SubscribeEvent
    fun gatherData(event: GatherDataEvent) {
        // Models are client assets, so a run without client data adds no provider and writes
        // nothing.
        if (event.includeClient()) event.generator.addProvider(Models(event.generator))
    }

    private class Models(private val generator: DataGenerator) : DataProvider {
        private val gson = GsonBuilder().setPrettyPrinting().create()

        override fun getName() = "RSMC models"

        override fun run(cache: HashCache) {
            val assets = generator.outputFolder.resolve("assets/$MOD_ID")
            for (block in ForgeRegistries.BLOCKS) {
                val name = ForgeRegistries.BLOCKS.getKey(block)?.takeIf { it.namespace == MOD_ID }?.path ?: continue
                // The variant key "" matches every state, so a block with properties uses one
                // model; for a block at path "x" this writes
                // {"variants":{"":{"model":"rsmc:block/x"}}}.
                val state = json("variants", json("", json("model", "$MOD_ID:block/$name")))
                DataProvider.save(gson, cache, state, assets.resolve("blockstates/$name.json"))
                val model = json("parent", "minecraft:block/cube_all").apply { add("textures", json("all", "$MOD_ID:block/$name")) }
                DataProvider.save(gson, cache, model, assets.resolve("models/block/$name.json"))
            }
            for (item in ForgeRegistries.ITEMS) {
                val name = ForgeRegistries.ITEMS.getKey(item)?.takeIf { it.namespace == MOD_ID }?.path ?: continue
                // A BlockItem takes its model from the block's registry path, which can differ
                // from the item's own path; if the block has no key, it falls back to the item's
                // name.
                val model = if (item is BlockItem) json("parent", "$MOD_ID:block/${ForgeRegistries.BLOCKS.getKey(item.block)?.path ?: name}")
                else json("parent", "minecraft:item/generated").apply { add("textures", json("layer0", "$MOD_ID:item/$name")) }
                DataProvider.save(gson, cache, model, assets.resolve("models/item/$name.json"))
            }
        }

        private fun json(key: String, value: String) = JsonObject().apply { addProperty(key, value) }

        private fun json(key: String, value: JsonObject) = JsonObject().apply { add(key, value) }
    }
}
