/*
 * Builds one matched set of five tools (hammer, spade, hatchet, pickaxe, hoe) that share a tier,
 * item properties, tint and base item, and registers each through ItemLibrary.item under a name
 * produced by nameGenerator. The hatchet, hoe, pickaxe and spade go through the private tool
 * helper, which passes a harvest type, actions and a block-material test to the supplied
 * constructor; the hammer calls its constructor directly. The init block then lists every tool
 * under a guide category in SkillActions, with usageLevel as its requirement in the matching
 * skill.
 */
package com.teltavel.rsmc.library.kit

import com.teltavel.rsmc.block.HarvestTool
import com.teltavel.rsmc.getValue
import com.teltavel.rsmc.item.ItemHammer
import com.teltavel.rsmc.item.ItemToolDecoratable
import com.teltavel.rsmc.item.requiredResources
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.library.item.colors.delegated.ItemColorDelegate
import com.teltavel.rsmc.library.tint
import com.teltavel.rsmc.plugins.api.data.builtin
import com.teltavel.rsmc.skill.action.SkillActions
import com.teltavel.rsmc.skill.Skills
import net.minecraft.world.item.Item
import net.minecraft.world.item.Tier
import net.minecraft.world.level.block.state.BlockState
import net.minecraft.world.level.material.Material
import net.minecraftforge.common.ToolAction
import net.minecraftforge.common.ToolActions
import net.minecraftforge.registries.RegistryObject

class ToolSet(
    usageLevel: Int,
    private val toolColor: ItemColorDelegate,
    private val tier: Tier,
    private val toolProps: Item.Properties,
    constructors: ToolConstructors,
    private val baseItem: () -> Item?,
    private val nameGenerator: (String) -> String
) {
    companion object {
        /**
         * Block materials this tool type is suited for; tool turns the list into a predicate that
         * accepts a block state only when its material is in the array.
         */
        private val spadeMaterials = arrayOf(
            Material.f_76314_,
            Material.f_76317_,
            Material.f_76313_,
            Material.f_76300_,
            Material.f_76280_
        )
        private val hatchetMaterials = arrayOf(
            Material.f_76320_,
            Material.f_76300_,
            ItemLibrary.hardWood
        )
        private val pickaxeMaterials = arrayOf(
            Material.f_76278_,
            Material.f_76279_,
            Material.f_76276_,
            Material.f_76316_
        )
    }

    /**
     * Built without the tool helper, so it gets no material predicate; the result of tint is cast
     * back to ItemHammer before requiredResources is set to 3.
     */
    val hammer: ItemHammer by ItemLibrary.item(nameGenerator("hammer")) {
        (constructors.hammer(toolProps, tier.m_6604_(), baseItem()).tint(toolColor) as ItemHammer).also { it.requiredResources = 3 }
    }

    val hatchet: Item by tool(
        "hatchet",
        3,
        HarvestTool.Type.AXE,
        ToolActions.DEFAULT_AXE_ACTIONS,
        constructors.hatchet,
        hatchetMaterials
    )

    /**
     * No materials are passed, so the empty default array makes the hoe's material predicate
     * reject every block.
     */
    val hoe: Item by tool(
        "hoe",
        2,
        HarvestTool.Type.HOE,
        ToolActions.DEFAULT_HOE_ACTIONS,
        constructors.hoe
    )

    val pickaxe: Item by tool(
        "pickaxe",
        3,
        HarvestTool.Type.PICKAXE,
        ToolActions.DEFAULT_PICKAXE_ACTIONS,
        constructors.pickaxe,
        pickaxeMaterials
    )

    val spade: Item by tool(
        "spade",
        1,
        HarvestTool.Type.SHOVEL,
        ToolActions.DEFAULT_SHOVEL_ACTIONS,
        constructors.spade,
        spadeMaterials
    )


    /**
     * A new array is built on each read, always in the order hammer, spade, hatchet, pickaxe, hoe.
     */
    val items get() = arrayOf(hammer, spade, hatchet, pickaxe, hoe)

    init {
        SkillActions.builtin {
            // Each entry pairs usageLevel with 0.0 for the skill tied to that tool type, so the
            // smithing, mining, woodcutting and farming tools in one set all share the same level.
            this.tool(hammer, "guide.smithing.category.hammers") {
                Skills.SMITHING += usageLevel to 0.0
            }
            this.tool(spade, "guide.mining.category.spades") {
                Skills.MINING += usageLevel to 0.0
            }
            this.tool(pickaxe, "guide.mining.category.pickaxes") {
                Skills.MINING += usageLevel to 0.0
            }
            this.tool(hatchet, "guide.woodcutting.category.hatchets") {
                Skills.WOODCUTTING += usageLevel to 0.0
            }
            this.tool(hoe, "guide.farming.category.hoes") {
                Skills.FARMING += usageLevel to 0.0
            }
        }
    }

    /**
     * Returns the RegistryObject from ItemLibrary.item; the tool is built only when that lambda
     * runs, and every tool uses the set's tier, properties, base item and tint.
     */
    private fun <T : ItemToolDecoratable> tool(
        name: String,
        requiredResources: Int,
        toolType: HarvestTool.Type,
        actions: Set<ToolAction>,
        ctor: (Tier, Item.Properties, HarvestTool, Set<ToolAction>, Item?, (BlockState) -> Boolean) -> T,
        materials: Array<out Material> = arrayOf(),
    ): RegistryObject<Item> = ItemLibrary.item(nameGenerator(name)) {
        // The trailing lambda is the constructor's last argument, the block-state test.
        val tool = ctor(tier, toolProps, HarvestTool(toolType, tier.m_6604_()), actions, baseItem()) {
            materials.contains(it.m_60767_())
        }.tint(toolColor)
        (tool as ItemToolDecoratable).requiredResources = requiredResources
        tool
    }


}
