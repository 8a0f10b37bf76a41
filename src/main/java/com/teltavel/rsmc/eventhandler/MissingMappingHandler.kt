/*
 * Lets worlds saved with retired rsmc registry names load their blocks and items. Declarations
 * call legacy to record an old name with its current target. The two missing-mapping handlers then
 * remap each rsmc entry that has a recorded name. Names must be recorded before these events fire.
 */
package com.teltavel.rsmc.eventhandler

import net.minecraft.world.item.Item
import net.minecraft.world.item.Items
import net.minecraft.world.level.ItemLike
import net.minecraft.world.level.block.Block
import net.minecraftforge.event.RegistryEvent
import net.minecraftforge.eventbus.api.SubscribeEvent

/** Records that worlds may still hold this block or item under the old rsmc name [name]; they get this one instead. */
infix fun <T : ItemLike> T.legacy(name: String): T {
    MissingMappingHandler.remap(name, this)
    return this
}

object MissingMappingHandler {
    private const val MOD_ID = "rsmc"

    private val blocks = HashMap<String, Block>()

    private val items = HashMap<String, ItemLike>()

    internal fun remap(name: String, target: ItemLike) {
        // A block goes into both maps because its item form may also be missing under the old
        // name.
        if (target is Block) blocks[name] = target
        items[name] = target
    }

    @SubscribeEvent
    fun onMissingBlocks(event: RegistryEvent.MissingMappings<Block>) {
        for (mapping in event.getMappings(MOD_ID)) {
            blocks[mapping.key.path]?.let(mapping::remap)
        }
    }

    @SubscribeEvent
    fun onMissingItems(event: RegistryEvent.MissingMappings<Item>) {
        for (mapping in event.getMappings(MOD_ID)) {
            val item = items[mapping.key.path]?.asItem() ?: continue
            // asItem yields AIR for a block that has no item form; such a mapping is left without
            // a remap.
            if (item != Items.AIR) mapping.remap(item)
        }
    }
}
