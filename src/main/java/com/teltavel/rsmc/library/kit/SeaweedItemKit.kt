/*
 * Defines one seaweed crop tier whose level and experience are derived from tierValue. Its farming
 * block, plant block, seed and harvest item are declared through delegates, and the init block
 * then registers item values and farming skill actions. Both blocks share the companion
 * seaweedProps.
 */
package com.teltavel.rsmc.library.kit

import com.teltavel.rsmc.block.BlockPlantSeaweed
import com.teltavel.rsmc.getValue
import com.teltavel.rsmc.item.data.value.ItemValues
import com.teltavel.rsmc.library.item.ItemFactories
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.library.item.colors.CropColor
import com.teltavel.rsmc.library.item.getProps
import com.teltavel.rsmc.library.itemgroup.ItemGroups
import com.teltavel.rsmc.library.kit.provider.HarvestProvider
import com.teltavel.rsmc.library.kit.provider.SeedProvider
import com.teltavel.rsmc.library.renderType
import com.teltavel.rsmc.plugins.api.data.builtin
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.action.SkillActions
import com.teltavel.rsmc.skill.farming.conditions.environment.UnderwaterEnvironment
import com.teltavel.rsmc.skill.farming.conditions.patches.SeaweedPatch
import com.teltavel.rsmc.skill.farming.data.PlantData
import com.teltavel.rsmc.world.gen.feature.crop.SeaweedFeature

import net.minecraft.client.renderer.RenderType
import net.minecraft.world.item.Item
import net.minecraft.world.level.block.SoundType
import net.minecraft.world.level.block.state.BlockBehaviour
import net.minecraft.world.level.material.Fluids
import net.minecraft.world.level.material.Material

class SeaweedItemKit(
    val materialName: String,
    val tierValue: Double,
    val color: Int
) : SeedProvider, HarvestProvider {

    /**
     * The Int conversion truncates, so tierValue 2.5 gives (1.5 * 10) = 15 and tierValue 1 gives
     * level 0.
     */
    val level: Int = ((tierValue - 1) * 10).toInt()
    val experience: Double = tierValue * 9.0

    val farming by ItemFactories.farming(
        "block_farming_plant_$materialName",
        CropColor,
        seaweedProps,
        Fluids.f_76193_.m_76145_()
    )

    val plant: BlockPlantSeaweed by ItemLibrary.block("block_plant_$materialName", ItemGroups.farming) {
        BlockPlantSeaweed(seaweedProps).renderType { RenderType.m_110457_() }
    }

    override val seed by ItemLibrary.seed("item_seed_$materialName", color)
    override val harvest by ItemLibrary.item("item_$materialName") {
        Item(getProps(ItemGroups.farming))
    }

    val feature = SeaweedFeature

    /**
     * The ::seed and ::farming property references and the feature lambda are stored, so the
     * delegated properties are not read while this field is initialised.
     */
    val plantData = PlantData(
        6,
        6000,
        0.1,
        level,
        "special",
        ::seed,
        ::farming,
        { SeaweedFeature },
        SeaweedPatch,
        UnderwaterEnvironment
    )

    init {
        builtin(ItemValues) {
            // The seed entry is tierValue * 16 truncated, e.g. 40 for tierValue 2.5, and harvest
            // is then given seed / 4.
            seed += (tierValue * 16).toInt()
            harvest += seed / 4
        }

        builtin(SkillActions) {
            // tierValue 2.5 gives experience 22.5, so 11.25 and 112.5 are the two experience
            // arguments passed here.
            farming(
                seed,
                farming,
                level,
                experience / 2,
                experience * 5,
                plantData
            )

            breakBlock(plant) {
                Skills.FARMING += level to experience
            }
        }
    }

    companion object {
        /**
         * Because it lives in the companion object, one properties instance is shared by every
         * seaweed kit's farming and plant blocks.
         */
        internal val seaweedProps: BlockBehaviour.Properties = BlockBehaviour.Properties.m_60939_(Material.f_76300_)
            .m_60918_(SoundType.f_56740_)
            .m_60913_(0.5F, 1E4F)
            .m_60910_()
            .m_60977_()
    }
}
