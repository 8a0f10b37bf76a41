/*
 * Defines a fishing recipe: a tool, a source block and a biome group, combined with skill
 * requirements and a weighted drop table. Recipes are decoded from data through CODEC, and the
 * guide entry is built lazily from the decoded fields. Only a non-empty icon produces a guide
 * entry. A missing icon decodes to ItemStack.EMPTY, so such a recipe has no guide entry.
 */
package com.teltavel.rsmc.recipe.fishing

import com.teltavel.rsmc.codec.BLOCK_BY_NAME_CODEC
import com.teltavel.rsmc.codec.ITEMSTACK_CODEC
import com.teltavel.rsmc.codec.ITEM_BY_NAME_CODEC
import com.teltavel.rsmc.codec.fieldOfFor
import com.teltavel.rsmc.codec.optionalFor
import com.teltavel.rsmc.codec.recordCodec
import com.teltavel.rsmc.droptable.Drop
import com.teltavel.rsmc.item.stack
import com.teltavel.rsmc.plugins.api.PluginObject
import com.teltavel.rsmc.screen.tooltip.Tooltip
import com.teltavel.rsmc.screen.tooltip.TooltipItemStacks
import com.teltavel.rsmc.screen.tooltip.TooltipTextComponent
import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.skill.guide.Guide
import com.teltavel.rsmc.skill.guide.icon.ItemStackGuideIcon
import com.teltavel.rsmc.util.Weighted
import com.teltavel.rsmc.util.translate
import com.mojang.serialization.Codec
import net.minecraft.world.item.Item
import net.minecraft.world.item.ItemStack
import net.minecraft.world.level.block.Block

class FishingRecipe(
    val tool: Item,
    val source: Block,
    val biomeGroup: FishingBiomeGroup,
    val icon: ItemStack,
    val requirements: SkillRequirements,
    val output: Weighted<Drop>
) : PluginObject {

    // Recipes without an icon have no guide entry.
    override val guide: Guide? by lazy {
        // The icon's hover name is used twice: as the guide title and as the argument to the
        // notification text. The tooltip shows the biome description, then the translated source
        // block name, then the tool as a single stack.
        icon.takeIf { !it.isEmpty }?.let { nonEmpty ->
            Guide(
                nonEmpty.hoverName,
                ItemStackGuideIcon(nonEmpty),
                Tooltip(
                    listOf(
                        TooltipTextComponent(biomeGroup.description),
                        TooltipTextComponent(source.descriptionId.translate()),
                        TooltipItemStacks.single(listOf(tool.stack()))
                    )
                ),
                requirements,
                CATEGORY,
                NOTIFICATION.translate(nonEmpty.hoverName)
            )
        }
    }

    companion object {

        /**
         * Translation key for the guide category; it is passed through untranslated.
         */
        private const val CATEGORY = "guide.fishing.catches.category"

        /**
         * Translation key for the notification, formatted with the catch's hover name.
         */
        private const val NOTIFICATION = "guide.fishing.catches.notification"

        /**
         * Fields must stay in constructor order, because apply passes the decoded values
         * positionally to ::FishingRecipe. An omitted output falls back to Drop.EMPTY_WEIGHTED.
         */
        val CODEC: Codec<FishingRecipe> = recordCodec {
            it.group(
                ITEM_BY_NAME_CODEC.fieldOfFor(FishingRecipe::tool),
                BLOCK_BY_NAME_CODEC.fieldOfFor(FishingRecipe::source),
                FishingBiomeGroup.CODEC.fieldOfFor(FishingRecipe::biomeGroup),
                ITEMSTACK_CODEC.optionalFor(FishingRecipe::icon, ItemStack.EMPTY),
                SkillRequirements.orEmptyFor(FishingRecipe::requirements),
                Drop.WEIGHTED_CODEC.optionalFor(FishingRecipe::output, Drop.EMPTY_WEIGHTED)
            ).apply(it, ::FishingRecipe)
        }
    }
}
