/*
 * Registers the built-in construction entries. When setup runs, each block goes to
 * Constructions.addConstruction with a required level, an experience amount, a category string, a
 * power value and a prefab flag; some entries also pass an extra count and a list of related
 * blocks. Most entries come from a single tier number: addBlockFamily and the first addBlock
 * overload turn the tier into level, experience and power, scale the last two by a per-shape
 * multiplier, and pass them to the second addBlock overload, which skips null blocks. The
 * hand-written entries use the numbers the tier formula gives; for example, level 45, 70.0 exp and
 * power 8 are the tier 4.0 values.
 */
package com.teltavel.rsmc.library.item

import com.teltavel.rsmc.plugins.api.BuiltinPlugin
import com.teltavel.rsmc.plugins.api.data.builtin
import com.teltavel.rsmc.skill.construction.Constructions
import com.teltavel.rsmc.util.getChiseled
import com.teltavel.rsmc.util.getCracked
import com.teltavel.rsmc.util.getDoor
import com.teltavel.rsmc.util.getFence
import com.teltavel.rsmc.util.getFenceGate
import com.teltavel.rsmc.util.getSlab
import com.teltavel.rsmc.util.getStairs
import com.teltavel.rsmc.util.getWall

import net.minecraft.data.BlockFamilies
import net.minecraft.data.BlockFamily
import net.minecraft.world.level.block.Block
import net.minecraft.world.level.block.Blocks
import kotlin.math.ceil

class BuiltinConstruction: BuiltinPlugin {
    /**
     * Category strings passed with every entry, so blocks of one material share the same value.
     */
    companion object {
        private const val CATEGORY_STONE = "stone"
        private const val CATEGORY_BRICK = "brick"
        private const val CATEGORY_SANDSTONE = "sandstone"
        private const val CATEGORY_PRISMARINE = "prismarine"
        private const val CATEGORY_NETHER = "nether"
        private const val CATEGORY_END = "end"
        private const val CATEGORY_WOOD = "wood"
    }

    /**
     * Everything is registered inside one Constructions.builtin block, and the receiver `this`
     * there is the Constructions instance handed to the helper methods.
     */
    override fun setup() {
        Constructions.builtin {
            addConstruction(ItemLibrary.runeEssenceBlock, 0, 10.0, CATEGORY_STONE, 2, true)
            // Wood families pass useMain = false, so the family's main block is not registered
            // here, while any chiseled, cracked, slab, stairs or other variants that exist still
            // are.
            for (kit in ItemLibrary.vanillaWood) {
                addBlockFamily(this, CATEGORY_WOOD, 1.0, kit.family, false)
            }

            addBlockFamily(this, CATEGORY_STONE, 1.0, BlockFamilies.f_175876_, false)
            // These explicit entries follow the tier 1.0 pattern (level 0, 10.0 exp, power 2), and
            // the next two lines use 5.0/1 and 15.0/3, which are the 0.5 and 1.5 slab and stairs
            // multipliers of that tier.
            addConstruction(Blocks.f_50334_, 0, 10.0, CATEGORY_STONE, 2, true, 10, listOf(Blocks.f_50228_, Blocks.f_50122_, Blocks.f_50387_, Blocks.f_50281_, Blocks.f_50175_))
            addConstruction(Blocks.f_50600_, 0, 5.0, CATEGORY_STONE, 1, false, 5, listOf(Blocks.f_50603_, Blocks.f_50651_, Blocks.f_50602_, Blocks.f_50646_, Blocks.f_50643_))
            addConstruction(Blocks.f_50639_, 0, 15.0, CATEGORY_STONE, 3, false, 15, listOf(Blocks.f_50642_, Blocks.f_50638_, Blocks.f_50641_, Blocks.f_50632_, Blocks.f_50629_))
            // The default useMain = true applies here, so the family's block from m_175951_ is
            // registered as a prefab along with its variants.
            addBlockFamily(this, CATEGORY_STONE, 1.2, BlockFamilies.f_175877_)
            addBlockFamily(this, CATEGORY_STONE, 1.2, BlockFamilies.f_175897_)
            addBlock(this, CATEGORY_STONE, Blocks.f_50470_, 1.2, 1.0, true)
            // Tier 1.2 with multiplier 0.5 gives power 2.4 * 0.5 = 1.2, which ceil in addBlock
            // rounds up to 2.
            addBlock(this, CATEGORY_STONE, Blocks.f_50405_, 1.2, 0.5, false)

            // Level 15 entries use tier 2.0 values: exp (2*5+15)*2*0.5 = 25.0 and power 4. The
            // 12.5/2 and 37.5/6 lines are the same tier with the 0.5 and 1.5 shape multipliers.
            addConstruction(Blocks.f_152551_, 15, 25.0, CATEGORY_STONE, 4, true, 10, listOf(Blocks.f_152550_, Blocks.f_152555_, Blocks.f_152593_, Blocks.f_152589_, Blocks.f_152559_))
            addConstruction(Blocks.f_152553_, 15, 12.5, CATEGORY_STONE, 2, false, 5, listOf(Blocks.f_152557_, Blocks.f_152591_, Blocks.f_152561_))
            addConstruction(Blocks.f_152552_, 15, 37.5, CATEGORY_STONE, 6, false, 15, listOf(Blocks.f_152556_, Blocks.f_152590_, Blocks.f_152560_))
            addConstruction(Blocks.f_152554_, 15, 25.0, CATEGORY_STONE, 4, false, 10, listOf(Blocks.f_152558_, Blocks.f_152592_, Blocks.f_152562_))

            addConstruction(Blocks.f_50222_, 15, 25.0, CATEGORY_BRICK, 4, true, 10, listOf(Blocks.f_50223_, Blocks.f_50224_, Blocks.f_50225_))
            addConstruction(Blocks.f_50411_, 15, 12.5, CATEGORY_BRICK, 2, false, 5, listOf(Blocks.f_50645_))
            addConstruction(Blocks.f_50194_, 15, 37.5, CATEGORY_BRICK, 6, false, 15, listOf(Blocks.f_50631_))
            addConstruction(Blocks.f_50609_, 15, 25.0, CATEGORY_BRICK, 4, false, 10, listOf(Blocks.f_50607_))
            addConstruction(Blocks.f_152504_, 15, 25.0, CATEGORY_BRICK, 4, true, 10, listOf(Blocks.f_152571_, Blocks.f_152503_, Blocks.f_152573_, Blocks.f_152502_, Blocks.f_152572_, Blocks.f_152501_, Blocks.f_152574_))
            addConstruction(Blocks.f_152510_, 15, 25.0, CATEGORY_BRICK, 4, true, 10, listOf(Blocks.f_152578_, Blocks.f_152509_, Blocks.f_152577_, Blocks.f_152508_, Blocks.f_152576_, Blocks.f_152507_, Blocks.f_152575_))
            addConstruction(Blocks.f_152570_, 15, 12.5, CATEGORY_BRICK, 2, false, 5, listOf(Blocks.f_152586_, Blocks.f_152569_, Blocks.f_152585_, Blocks.f_152568_, Blocks.f_152584_, Blocks.f_152567_, Blocks.f_152583_))
            addConstruction(Blocks.f_152566_, 15, 37.5, CATEGORY_BRICK, 6, false, 15, listOf(Blocks.f_152582_, Blocks.f_152565_, Blocks.f_152581_, Blocks.f_152564_, Blocks.f_152580_, Blocks.f_152563_, Blocks.f_152579_))

            addConstruction(Blocks.f_50062_, 15, 25.0, CATEGORY_SANDSTONE, 4, true, 10, listOf(Blocks.f_50063_, Blocks.f_50064_, Blocks.f_50471_, Blocks.f_50394_, Blocks.f_50395_, Blocks.f_50396_, Blocks.f_50473_))
            addConstruction(Blocks.f_50406_, 15, 12.5, CATEGORY_SANDSTONE, 2, false, 5, listOf(Blocks.f_50407_, Blocks.f_50649_, Blocks.f_50467_, Blocks.f_50468_, Blocks.f_50644_))
            addConstruction(Blocks.f_50263_, 15, 37.5, CATEGORY_SANDSTONE, 6, false, 15, listOf(Blocks.f_50636_, Blocks.f_50397_, Blocks.f_50630_))
            addConstruction(Blocks.f_50613_, 15, 25.0, CATEGORY_SANDSTONE, 4, true, 10, listOf(Blocks.f_50606_))

            // Tier 2.5 gives level ((2.5-1)*15).toInt() = 22, because 22.5 is truncated, along
            // with exp 27.5*2.5*0.5 = 34.375 and power 5 for full blocks.
            addBlockFamily(this, CATEGORY_PRISMARINE, 2.5, BlockFamilies.f_175884_)
            addBlockFamily(this, CATEGORY_BRICK, 3.0, BlockFamilies.f_175919_)
            addBlockFamily(this, CATEGORY_PRISMARINE, 3.0, BlockFamilies.f_175886_)
            addBlockFamily(this, CATEGORY_PRISMARINE, 3.0, BlockFamilies.f_175887_)

            // Level 45, 70.0 exp and power 8 are tier 4.0 values, and the 1.5 multiplier gives the
            // 105.0 exp and power 12 used for the stairs-like entries.
            addConstruction(Blocks.f_50333_, 45, 70.0, CATEGORY_NETHER, 8, true, 10, listOf(Blocks.f_50282_, Blocks.f_50714_, Blocks.f_50472_))
            addConstruction(Blocks.f_50413_, 45, 35.0, CATEGORY_NETHER, 4, false, 5, listOf(Blocks.f_50650_))
            addConstruction(Blocks.f_50284_, 45, 105.0, CATEGORY_NETHER, 12, false, 15, listOf(Blocks.f_50637_))
            addBlock(this, CATEGORY_NETHER, Blocks.f_50283_, 4.0, 1.0, false)
            addConstruction(Blocks.f_50197_, 45, 70.0, CATEGORY_NETHER, 8, true, 10, listOf(Blocks.f_50712_, Blocks.f_50713_, Blocks.f_50452_))
            addConstruction(Blocks.f_50412_, 45, 35.0, CATEGORY_NETHER, 4, false, 5, listOf(Blocks.f_50601_))
            addConstruction(Blocks.f_50199_, 45, 105.0, CATEGORY_NETHER, 12, false, 15, listOf(Blocks.f_50640_))
            addConstruction(Blocks.f_50610_, 45, 70.0, CATEGORY_NETHER, 8, false, 10, listOf(Blocks.f_50612_))
            // Multiplier 4/3 at tier 4.0 gives exp 70*4/3 ≈ 93.33 and power ceil(10.67) = 11.
            addBlock(this, CATEGORY_NETHER, Blocks.f_50198_, 4.0, 4.0 / 3.0, false)

            // Level 60, 100.0 exp and power 10 match tier 5.0, and the 50.0/5 and 150.0/15 lines
            // apply the 0.5 and 1.5 multipliers.
            addConstruction(Blocks.f_50730_, 60, 100.0, CATEGORY_STONE, 10, true, 10, listOf(Blocks.f_50737_, Blocks.f_50736_, Blocks.f_50734_, Blocks.f_50735_))
            addConstruction(Blocks.f_50733_, 60, 50.0, CATEGORY_STONE, 5, false, 5, listOf(Blocks.f_50708_, Blocks.f_50738_))
            addConstruction(Blocks.f_50731_, 60, 150.0, CATEGORY_STONE, 15, false, 15, listOf(Blocks.f_50707_, Blocks.f_50739_))
            addConstruction(Blocks.f_50732_, 60, 100.0, CATEGORY_STONE, 10, false, 10, listOf(Blocks.f_50711_, Blocks.f_50740_))

            // Tier 5.0 gives level 60. Tier 6.0 gives level 75, exp (30+15)*6*0.5 = 135.0 and
            // power 12.
            addBlockFamily(this, CATEGORY_END, 5.0, BlockFamilies.f_175920_)
            addBlockFamily(this, CATEGORY_END, 6.0, BlockFamilies.f_175885_)
            addBlock(this, CATEGORY_END, Blocks.f_50441_, 6.0, 1.0, false)
        }
    }

    /**
     * Computes level, exp and power from the tier with the same formulas as addBlockFamily, then
     * applies the given multiplier and prefab flag through the other overload.
     */
    private fun addBlock(constructions: Constructions, category: String, main: Block, tierValue: Double, multiplier: Double, prefab: Boolean) {
        val level = ((tierValue - 1.0) * 15.0).toInt()
        val exp = (tierValue * 5 + 15.0) * tierValue * 0.5
        val power = tierValue * 2.0
        addBlock(constructions, main, level, category, exp, power, multiplier, prefab)
    }

    /**
     * Multiplies exp and power by the multiplier and rounds power up, so a fractional result is
     * never cut down; for example, power 8 with multiplier 4/3 becomes 11. A null block is
     * skipped, which lets family getters return nothing for shapes a family lacks.
     */
    private fun addBlock(constructions: Constructions, block: Block?, level: Int, category: String, exp: Double, power: Double, multiplier: Double, prefab: Boolean) {
        if(block != null) {
            constructions.addConstruction(block, level, exp * multiplier, category, ceil(power * multiplier).toInt(), prefab)
        }
    }

    /**
     * Registers every shape a family provides at one tier. Level is (tier-1)*15 truncated, base
     * exp is (tier*5+15)*tier/2 and base power is tier*2, and each shape gets a fixed multiplier.
     * Only the main, chiseled and cracked blocks are flagged as prefab. For tier 3.0 that gives
     * level 30, exp 45.0 and power 6, and a door at that tier gets 90.0 exp and power 12.
     */
    private fun addBlockFamily(constructions: Constructions, category: String, tierValue: Double, family: BlockFamily, useMain: Boolean = true) {
        val level = ((tierValue - 1.0) * 15.0).toInt()
        val expPerMain = (tierValue * 5 + 15.0) * tierValue * 0.5
        val powerPerMain = tierValue * 2.0
        // This is skipped when useMain is false, but the variant lines below always run and each
        // is still filtered by the null check.
        if(useMain)  addBlock(constructions, family.m_175951_(), level, category, expPerMain, powerPerMain, 1.0, true)
        addBlock(constructions, family.getChiseled(), level, category, expPerMain, powerPerMain, 1.0, true)
        addBlock(constructions, family.getCracked(), level, category, expPerMain, powerPerMain, 1.0, true)
        addBlock(constructions, family.getSlab(), level, category, expPerMain, powerPerMain, 0.5, false)
        addBlock(constructions, family.getStairs(), level, category, expPerMain, powerPerMain, 1.5, false)
        addBlock(constructions, family.getWall(), level, category, expPerMain, powerPerMain, 1.0, false)
        addBlock(constructions, family.getFence(), level, category, expPerMain, powerPerMain, 4.0 / 3.0, false)
        addBlock(constructions, family.getFenceGate(), level, category, expPerMain, powerPerMain, 2.0, false)
        addBlock(constructions, family.getDoor(), level, category, expPerMain, powerPerMain, 2.0, false)
    }
}
