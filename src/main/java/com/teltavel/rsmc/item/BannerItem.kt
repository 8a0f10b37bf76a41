/*
 * Block item for a pair of standing and wall banner blocks. Construction fails unless both blocks
 * are AbstractBannerBlock instances. It draws itself through a custom renderer that passes the
 * stack to a shared BannerBlockEntity and hands that entity to the block entity render dispatcher.
 * Its tooltip lists the translated names of the stored banner patterns, and the companion holds
 * that logic so other items can reuse it.
 */
package com.teltavel.rsmc.item

import com.teltavel.rsmc.block.AbstractBannerBlock
import com.teltavel.rsmc.block.tileentity.BannerBlockEntity
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.util.component1
import com.teltavel.rsmc.util.component2
import com.teltavel.rsmc.util.toRl
import com.teltavel.rsmc.util.translate
import com.mojang.blaze3d.vertex.PoseStack
import java.util.function.Consumer
import net.minecraft.ChatFormatting
import net.minecraft.client.Minecraft
import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer
import net.minecraft.client.renderer.MultiBufferSource
import net.minecraft.client.renderer.block.model.ItemTransforms
import net.minecraft.core.BlockPos
import net.minecraft.network.chat.Component
import net.minecraft.world.item.Item
import net.minecraft.world.item.ItemStack
import net.minecraft.world.item.StandingAndWallBlockItem
import net.minecraft.world.item.TooltipFlag
import net.minecraft.world.level.Level
import net.minecraft.world.level.block.Block
import net.minecraft.world.level.block.entity.BannerPattern
import net.minecraftforge.client.IItemRenderProperties
import org.apache.commons.lang3.Validate

class BannerItem(standing: Block, wall: Block, properties: Item.Properties) :
    StandingAndWallBlockItem(standing, wall, properties) {
    /**
     * Validate.isInstanceOf throws IllegalArgumentException, so a wrong block type stops the item
     * from being built.
     */
    init {
        Validate.isInstanceOf(AbstractBannerBlock::class.java, standing)
        Validate.isInstanceOf(AbstractBannerBlock::class.java, wall)
    }

    override fun initializeClient(consumer: Consumer<IItemRenderProperties>) {
        // Each call creates a new properties object and therefore a new renderer.
        consumer.accept(BannerItemRenderProperties())
    }

    override fun appendHoverText(
        stack: ItemStack,
        level: Level?,
        tooltip: MutableList<Component>,
        tooltipFlag: TooltipFlag
    ) {
        appendHoverTextFromBannerBlockEntityTag(stack, tooltip)
    }

    class BannerItemRenderProperties : IItemRenderProperties {
        private val renderer = BannerItemRenderer()
        override fun getItemStackRenderer() = renderer
    }

    class BannerItemRenderer :
        BlockEntityWithoutLevelRenderer(Minecraft.getInstance().blockEntityRenderDispatcher, Minecraft.getInstance().entityModels) {
        /**
         * Lazy, so the banner block from ItemLibrary is first read at the first render; a single
         * entity at BlockPos.ZERO is reused for every stack rendered.
         */
        private val blockEntity by lazy {
            val blockPos = BlockPos.ZERO
            val state = ItemLibrary.banner.defaultBlockState()
            BannerBlockEntity(blockPos, state)
        }

        override fun renderByItem(
            stack: ItemStack,
            transformType: ItemTransforms.TransformType,
            poses: PoseStack,
            bufferSource: MultiBufferSource,
            packedLight: Int,
            packedOverlay: Int
        ) {
            // The shared entity is filled from the current stack before each render, so no earlier
            // stack's data is drawn.
            blockEntity.fromItem(stack)
            Minecraft.getInstance().blockEntityRenderDispatcher.renderItem(blockEntity, poses, bufferSource, packedLight, packedOverlay)
        }
    }

    companion object {
        /**
         * Adds banner pattern-specific text to the given tooltip.
         */
        fun appendHoverTextFromBannerBlockEntityTag(stack: ItemStack, tooltip: MutableList<Component>) {
            val compoundtag = getBlockEntityData(stack)
            // Tag type 10 is the NBT compound type. Without block-entity data or a Patterns key
            // the list is null, and the loop below returns at once.
            val listTag = if (compoundtag != null && compoundtag.contains("Patterns")) compoundtag.getList("Patterns", 10) else null
            for (i in listTag?.indices ?: return) {
                val compoundtag1 = listTag!!.getCompound(i)
                val bannerpattern =
                    BannerPattern.byHash(compoundtag1.getString("Pattern")) ?: continue

                // Entries whose filename cannot be parsed into a namespace and path are skipped.
                // Otherwise the key has the form block.<namespace>.banner.<path> and is shown in
                // gray.
                val (namespace, path) = bannerpattern.filename.toRl() ?: continue
                val component = "block.$namespace.banner.$path".translate().withStyle(ChatFormatting.GRAY)
                tooltip.add(component)
            }
        }
    }
}
