/*
 * Registers blocks through ItemLibrary.block using shared property presets: ore blocks, farming
 * blocks, and solid or translucent storage blocks. Each factory method gives ItemLibrary.block a
 * name, an optional creative tab and a supplier that builds the block. The supplier is either a
 * lambda or a closure object that captures the arguments. The property presets are fields built
 * once, when the object is first initialised, and are then reused.
 */
package com.teltavel.rsmc.library.item

import com.teltavel.rsmc.block.BlockOre
import com.teltavel.rsmc.block.HarvestTool
import com.teltavel.rsmc.block.harvestTool
import com.teltavel.rsmc.library.item.colors.delegated.BlockColorDelegate
import com.teltavel.rsmc.library.itemgroup.ItemGroups
import com.teltavel.rsmc.library.renderType
import com.teltavel.rsmc.library.tint
import net.minecraft.world.item.CreativeModeTab
import net.minecraft.world.level.block.Block
import net.minecraft.world.level.block.SoundType
import net.minecraft.world.level.block.state.BlockBehaviour
import net.minecraft.world.level.material.FluidState
import net.minecraft.world.level.material.Material

object ItemFactories {

    /**
     * Built once and shared by every block that uses it, rather than rebuilt for each block.
     */
    val leavesProperties: BlockBehaviour.Properties =
        BlockBehaviour.Properties.m_60939_(Material.f_76274_).m_60918_(SoundType.f_56740_).m_60913_(0.3f, 1e4f).m_60955_()
    val plantProperties: BlockBehaviour.Properties =
        BlockBehaviour.Properties.m_60939_(Material.f_76300_).m_60918_(SoundType.f_56758_).m_60913_(2.0f, 1e4f).m_60910_()
    /**
     * A mutable hash set that any code can reach; adding the same block twice keeps only one
     * entry.
     */
    val farmingBlocks = hashSetOf<Block>()

    fun oreBlock(
        name: String,
        harvest: Int,
        hardness: Float,
        color: Int,
        group: CreativeModeTab = ItemGroups.smithing
    ) =
        ItemLibrary.block(name, group) {
            // Runs only when ItemLibrary.block invokes the supplier, and each run builds a new
            // BlockOre. That block needs a pickaxe at the given harvest level and carries the
            // given tint.
            BlockOre(
                BlockBehaviour.Properties.m_60939_(Material.f_76278_).m_60918_(SoundType.f_56742_).m_60913_(hardness, 1e4f)
                    .m_60999_()
            ).harvestTool(HarvestTool.Type.PICKAXE, harvest)
                .tint(color)
                .renderType(ItemFactoriesOreBlockClosure1x2)
        }

    /**
     * No tab is passed here, so the tab is whatever ItemLibrary.block uses by default. Properties
     * default to plantProperties and fluidState defaults to null.
     */
    fun farming(
        name: String,
        handler: BlockColorDelegate,
        properties: BlockBehaviour.Properties = plantProperties,
        fluidState: FluidState? = null
    ) =
        ItemLibrary.block(name, supplier = ItemFactoriesFarmingClosure(properties, fluidState, handler))


    internal val solidStorageProps =
        BlockBehaviour.Properties.m_60939_(Material.f_76279_).m_60918_(SoundType.f_56743_).m_60913_(4.0f, 1e4f)
    /**
     * Differs from solidStorageProps only by the trailing m_60955_() call.
     */
    internal val translucentStorageProps =
        BlockBehaviour.Properties.m_60939_(Material.f_76279_).m_60918_(SoundType.f_56743_).m_60913_(4.0f, 1e4f).m_60955_()

    /**
     * Unlike oreBlock, this method has no default tab, so the caller must pass one. The colour is
     * captured by the closure object.
     */
    fun solidStorageBlock(
        name: String,
        group: CreativeModeTab,
        color: Int
    ) = ItemLibrary.block(
        name,
        group,
        ItemFactoriesSolidStorageBlockClosure(color)
    )

    fun translucentStorageBlock(
        name: String,
        group: CreativeModeTab,
        color: Int
    ) = ItemLibrary.block(
        name,
        group,
        ItemFactoriesTranslucentStorageBlockClosure(color)
    )
}
