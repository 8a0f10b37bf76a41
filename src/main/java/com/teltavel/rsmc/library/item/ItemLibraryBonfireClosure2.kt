/*
 * Supplies the fire block factory: it builds the block's properties, tints it with the fire color
 * and, for each new block, registers a builtin cooking utility skill action with a guide.
 */
package com.teltavel.rsmc.library.item

import com.teltavel.rsmc.block.BlockFire
import com.teltavel.rsmc.item.stack
import com.teltavel.rsmc.library.item.colors.FireColor
import com.teltavel.rsmc.library.tint
import com.teltavel.rsmc.plugins.api.data.builtin
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.action.SkillActions
import com.teltavel.rsmc.skill.guide.Guides
import net.minecraft.world.level.block.SoundType
import net.minecraft.world.level.block.state.BlockBehaviour
import net.minecraft.world.level.material.Material

internal object ItemLibraryBonfireClosure2: () -> BlockFire {
    override fun invoke(): BlockFire {
        val props = BlockBehaviour.Properties.m_60939_(Material.f_76320_).m_60918_(SoundType.f_56736_)
            .m_60999_().m_60913_(3f, 10000f).m_60955_()
        return BlockFire(props).tint(FireColor).apply {
            // Keeps a name for the block, since inside the nested builder lambdas this refers to
            // their own receivers.
            val block = this
            SkillActions.builtin {
                // The action key ties the name to this exact block instance.
                val actionKey = key("cookingUtility", block)
                actionKey {
                    requirements {
                        Skills.COOKING += (0 to 0.0)
                    }
                    // The guide is built from the requirements set above, with the block's stack,
                    // under the cooking utilities section.
                    guide { reqs ->
                        Guides.getGuideFromRequirements(
                            block.stack(), reqs,
                            "cooking.utilities"
                        )
                    }
                }
            }
        }
    }
}
