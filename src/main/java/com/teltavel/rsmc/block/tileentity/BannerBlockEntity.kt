/*
 * Keeps a banner's base colour and ordered pattern list in NBT. One private pair of methods, read
 * and write, serves the world save (load, saveAdditional), the client update tag and the item form
 * (fromItem, toItemTag). Both fields are only changed through those reads.
 */
package com.teltavel.rsmc.block.tileentity

import com.teltavel.rsmc.library.tileentity.BlockEntityLibrary
import net.minecraft.core.BlockPos
import net.minecraft.nbt.CompoundTag
import net.minecraft.nbt.ListTag
import net.minecraft.world.item.BlockItem
import net.minecraft.world.item.ItemStack
import net.minecraft.world.level.block.entity.BannerPattern
import net.minecraft.world.level.block.entity.BlockEntity
import net.minecraft.world.level.block.state.BlockState

/** A banner: its base colour and the coloured patterns laid over it (colours are dye ids, 0-15). */
class BannerBlockEntity(pos: BlockPos, state: BlockState) : BlockEntity(BlockEntityLibrary.banner, pos, state) {

    var baseColor = 0
        private set

    var patterns: List<Pair<BannerPattern, Int>> = emptyList()
        private set

    /** Takes the colours and patterns the banner item carries. */
    fun fromItem(stack: ItemStack) {
        val tag = BlockItem.getBlockEntityData(stack)
        // An item without block entity data gives a plain banner, colour 0 and no patterns,
        // clearing anything set before.
        if (tag == null) {
            baseColor = 0
            patterns = emptyList()
        } else {
            read(tag)
        }
    }

    /** The data a banner item made from this banner carries. */
    fun toItemTag(): CompoundTag = CompoundTag().also(::write)

    private fun read(tag: CompoundTag) {
        baseColor = tag.getInt(KEY_BASE)
        // 10 is the NBT compound type id, so a list stored with another element type reads as
        // empty.
        patterns = tag.getList(KEY_PATTERNS, 10).mapNotNull {
            val entry = it as CompoundTag
            // A pattern whose hash name BannerPattern.byHash does not know is dropped by
            // mapNotNull, and the rest keep their order.
            BannerPattern.byHash(entry.getString(KEY_PATTERN))?.let { pattern -> pattern to entry.getInt(KEY_COLOR) }
        }
    }

    private fun write(tag: CompoundTag) {
        tag.putInt(KEY_BASE, baseColor)
        val list = ListTag()
        patterns.forEach { (pattern, color) ->
            list.add(CompoundTag().also {
                it.putString(KEY_PATTERN, pattern.hashname)
                it.putInt(KEY_COLOR, color)
            })
        }
        tag.put(KEY_PATTERNS, list)
    }

    override fun load(tag: CompoundTag) {
        super.load(tag)
        read(tag)
    }

    override fun saveAdditional(tag: CompoundTag) {
        super.saveAdditional(tag)
        write(tag)
    }

    /**
     * Clients receive the whole saved state, base colour and patterns, not just what changed.
     */
    override fun getUpdateTag(): CompoundTag = saveWithoutMetadata()

    private companion object {
        const val KEY_BASE = "Base"
        const val KEY_PATTERNS = "Patterns"
        const val KEY_PATTERN = "Pattern"
        const val KEY_COLOR = "Color"
    }
}
