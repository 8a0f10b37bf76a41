/*
 * Holds one construction entry's settings as decoded from data and builds a skill guide from them.
 * CODEC decodes each field, filling in a default when one is absent, and the constructor stores
 * the values. The guide is built lazily on first access from the block registered for this entry
 * in Constructions, followed by additionalBlocks, so that lookup waits until a guide is first
 * requested.
 */
package com.teltavel.rsmc.skill.construction

import com.teltavel.rsmc.codec.indexedList
import com.teltavel.rsmc.codec.BLOCK_BY_NAME_CODEC
import com.teltavel.rsmc.codec.optionalFor
import com.teltavel.rsmc.codec.orEmptyFor
import com.teltavel.rsmc.codec.recordCodec
import com.teltavel.rsmc.item.stack
import com.teltavel.rsmc.plugins.api.PluginObject
import com.teltavel.rsmc.plugins.getBlock
import com.teltavel.rsmc.screen.tooltip.Tooltip
import com.teltavel.rsmc.screen.tooltip.TooltipItemStacks
import com.teltavel.rsmc.screen.tooltip.TooltipTextComponent
import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.skill.guide.Guide
import com.teltavel.rsmc.skill.guide.icon.ItemStackGuideIcon
import com.teltavel.rsmc.util.IndexedList
import com.teltavel.rsmc.util.indexedListOf
import com.teltavel.rsmc.util.toIndexedList
import com.teltavel.rsmc.util.translate
import com.mojang.serialization.Codec
import net.minecraft.network.chat.TranslatableComponent
import net.minecraft.util.ExtraCodecs
import net.minecraft.world.level.block.Block
import org.jline.terminal.Size

class ConstructionData(
    val requirements: SkillRequirements,
    val nails: Int,
    val prefab: Boolean,
    val craftTime: Int,
    val category: String,
    val additionalBlocks: IndexedList<Block>
) : PluginObject {

    /**
     * Built once per instance at construction, with nails as the translation argument.
     */
    val tooltipComponent: TranslatableComponent = translate("tooltip.item.construction.nails", nails)

    override val guide: Guide? by lazy {
        // The registered block (if any) comes first and provides the guide's name and icon
        val allBlocks: List<Block> = listOfNotNull(Constructions.keyFor(this).getBlock()) + additionalBlocks
        // If Constructions has no block for this entry and additionalBlocks is empty, there is no
        // guide.
        val mainBlock = allBlocks.firstOrNull() ?: return@lazy null
        val stack = mainBlock.stack()
        val name = stack.m_41786_()
        val icon = ItemStackGuideIcon(stack)
        val description = buildList {
            // With several blocks, the text lists each block's name once: stacks for which
            // m_41619_ is true are dropped first, and distinct removes repeats.
            if (allBlocks.size > 1) {
                add(TooltipTextComponent(allBlocks.map { it.stack() }
                    .filterNot { stack -> stack.m_41619_() }
                    .distinct()
                    .map { translate(DESCRIPTION, it.m_41786_()) }))
                // Unlike the text above, this row keeps every block's stack unfiltered, wrapped as
                // the single row of an outer indexed list.
                add(TooltipItemStacks(indexedListOf(allBlocks.map { it.stack() }.toIndexedList()), Size(1, 1)))
            } else {
                add(TooltipTextComponent(translate(DESCRIPTION, stack.m_41786_())))
            }
            // Added in both branches, so the nail line appears even when nails is 0.
            add(TooltipTextComponent(translate(NAILS, nails)))
        }
        val notification = translate(NOTIFICATION, stack.m_41786_())
        Guide(name, icon, Tooltip(description), requirements, category, notification)
    }

    companion object {

        private const val DESCRIPTION = "guide.construction.description"
        private const val NOTIFICATION = "guide.construction.notification"
        private const val NAILS = "guide.construction.nails"
        private const val MISC = "guide.construction.category.misc"

        /**
         * Absent fields fall back to nails 0, prefab false, craftTime 10, category MISC and empty
         * requirements and block lists, so {"nails": 5} decodes to nails 5, craftTime 10 and the
         * misc category.
         */
        val CODEC: Codec<ConstructionData> = recordCodec {
            it.group(
                SkillRequirements.orEmptyFor(ConstructionData::requirements),
                ExtraCodecs.f_144628_.optionalFor(ConstructionData::nails, 0),
                Codec.BOOL.optionalFor(ConstructionData::prefab,false),
                ExtraCodecs.f_144628_.optionalFor(ConstructionData::craftTime, 10),
                Codec.STRING.optionalFor(ConstructionData::category, MISC),
                BLOCK_BY_NAME_CODEC.indexedList().orEmptyFor(ConstructionData::additionalBlocks),
            ).apply(it) { requirements , nails, prefab, craftTime, category, additionalBlocks ->
                ConstructionData(requirements, nails, prefab, craftTime, category, additionalBlocks)
            }
        }
    }
}
