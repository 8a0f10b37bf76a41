package com.teltavel.rsmc.library

import com.teltavel.rsmc.library.item.colors.LayerColors
import com.teltavel.rsmc.library.item.colors.delegated.BlockColorDelegate
import com.teltavel.rsmc.library.item.colors.delegated.ItemColorDelegate
import net.minecraft.client.renderer.RenderType
import net.minecraft.world.item.Item
import net.minecraft.world.level.block.Block

/** Colour handlers and render layers given to the mod's items and blocks, applied by ItemColorEvents on the client. */
object Tints {
    val items = LinkedHashMap<Item, ItemColorDelegate>()
    val blocks = LinkedHashMap<Block, BlockColorDelegate>()
    val renderTypes = LinkedHashMap<Block, () -> RenderType>()
}

fun <T : Item> T.tint(color: ItemColorDelegate): T = also { Tints.items[it] = color }

fun <T : Item> T.tint(vararg colors: Int): T = tint(LayerColors(colors))

@JvmName("tintLayers")
fun <T : Item> tint(item: T, colors: IntArray): T = item.tint(*colors)

fun <T : Block> T.tint(color: BlockColorDelegate): T = also { Tints.blocks[it] = color }

fun <T : Block> T.tint(vararg colors: Int): T = tint(LayerColors(colors))

fun <T : Block> T.renderType(type: () -> RenderType): T = also { Tints.renderTypes[it] = type }

@JvmName("renderTypeOf")
fun <T : Block> renderType(block: T, type: () -> RenderType): T = block.renderType(type)

/** The red, green and blue channels of an RGB colour. */
operator fun Int.component1() = (this shr 16) and 0xFF
operator fun Int.component2() = (this shr 8) and 0xFF
operator fun Int.component3() = this and 0xFF
