/*
 * Moves the colours and render types collected in Tints into the game's client registries: block
 * colours and item colours in their handler events, and render layers during client setup. Entries
 * exist only for items and blocks that have already been constructed, so these events rely on
 * registration having run.
 */
package com.teltavel.rsmc.library.item

import com.teltavel.rsmc.library.Tints
import net.minecraft.client.color.block.BlockColor
import net.minecraft.client.color.item.ItemColor
import net.minecraft.client.renderer.ItemBlockRenderTypes
import net.minecraft.world.item.Items
import net.minecraftforge.client.event.ColorHandlerEvent
import net.minecraftforge.eventbus.api.SubscribeEvent
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent

/**
 * Client side: hands the tints given with `tint` to the game's colour handlers
 * (a tinted block's item takes the block's colours) and sets the render layers given with `renderType`.
 */
object ItemColorEvents {

    @SubscribeEvent
    fun onBlockColors(event: ColorHandlerEvent.Block) {
        Tints.blocks.forEach { (block, delegate) ->
            event.blockColors.register(BlockColor { state, level, pos, layer -> delegate.getColor(state, level, pos, layer) }, block)
        }
    }

    @SubscribeEvent
    fun onItemColors(event: ColorHandlerEvent.Item) {
        Tints.items.forEach { (item, delegate) ->
            event.itemColors.register(ItemColor { stack, layer -> delegate.getColor(stack, layer) }, item)
        }
        // A block's item inherits the block's colours, evaluated on the block's m_49966_() state
        // with no level or position.
        Tints.blocks.forEach { (block, delegate) ->
            val item = block.m_5456_()
            // Blocks without an item are skipped, and so are items that have their own tint, so
            // that the item's own tint wins.
            if (item != Items.AIR && item !in Tints.items) {
                event.itemColors.register(ItemColor { _, layer -> delegate.getColor(block.m_49966_(), null, null, layer) }, item)
            }
        }
    }

    @SubscribeEvent
    fun onClientSetup(event: FMLClientSetupEvent) {
        // Each type supplier is called here, on the main thread.
        event.enqueueWork {
            Tints.renderTypes.forEach { (block, type) -> ItemBlockRenderTypes.setRenderLayer(block, type()) }
        }
    }
}
