/*
 * Creates a block range from the shared metal properties that needs a level 2 pickaxe, takes the
 * kit's color and uses the RenderType.m_110457_() render type.
 */
package com.teltavel.rsmc.library.kit

import com.teltavel.rsmc.block.BlockRange
import com.teltavel.rsmc.block.HarvestTool
import com.teltavel.rsmc.block.harvestTool
import com.teltavel.rsmc.library.renderType
import com.teltavel.rsmc.library.tint
import net.minecraft.client.renderer.RenderType

class MetalItemKitRangeClosure2(private val kit: MetalItemKit): () -> BlockRange {
    override fun invoke(): BlockRange {
        // Tier maps as (tier - 1) / 50, so tier 1 gives 0.0 and tier 51 gives 1.0.
        return BlockRange(MetalItemKit.METAL_PROPERTIES, (kit.tierValue - 1.0) / 50.0
            ).harvestTool(HarvestTool.Type.PICKAXE, 2
                ).tint(kit.color
                    ).renderType { RenderType.m_110457_()
                        } as BlockRange
    }
}
