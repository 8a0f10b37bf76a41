/*
 * Registers built-in drop tables and mining skill actions for a fixed set of vanilla blocks when
 * setup runs. Drop tables are set for every listed ore with no config check, and each paired block
 * reuses its partner's table by registry name. Ore skill actions are added only when the matching
 * config toggle is on, while the quarry list is always registered. The private from helper turns
 * an OreItemKit's level and experience into a mining action.
 */
package com.teltavel.rsmc.block.plugin

import com.teltavel.rsmc.RSMCConfig
import com.teltavel.rsmc.droptable.Drop
import com.teltavel.rsmc.droptable.DropTables
import com.teltavel.rsmc.droptable.drops
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.library.kit.OreItemKit
import com.teltavel.rsmc.plugins.api.BuiltinPlugin
import com.teltavel.rsmc.plugins.api.data.builtin
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.action.SkillActions

import net.minecraft.world.item.Items
import net.minecraft.world.level.block.Block
import net.minecraft.world.level.block.Blocks

/**
 * The nested builder lambdas below each shadow the outer implicit parameter, so the warning is
 * silenced for the whole class.
 */
@Suppress("NestedLambdaShadowedImplicitParameter")
class BuiltinVanillaBlocks : BuiltinPlugin {

    /**
     * Each block here gets a "mining.quarry" action in setup, with no config check.
     */
    private val quarryBlocks = arrayOf(Blocks.f_50069_, Blocks.f_50259_, Blocks.f_50134_, Blocks.f_50334_,
        Blocks.f_50122_, Blocks.f_50228_, Blocks.f_152550_, Blocks.f_50493_,
        Blocks.f_49992_, Blocks.f_49993_, Blocks.f_50062_, Blocks.f_50394_,
        Blocks.f_50440_, Blocks.f_50599_, Blocks.f_50195_, Blocks.f_152481_)

    /**
     * The first block's table combines the given drop with the shared "ore.gem.secondary" table.
     * The second block is given a table keyed by the first block's registry name, so both blocks
     * use one set of drops.
     */
    private fun DropTables.bothOres(main: Block, deep: Block, item: Drop) {
        set(main, drops(listOf(item, drops("ore.gem.secondary"))))
        set(deep, drops(main.registryName.toString()))
    }

    override fun setup() {

        // These tables are set on every setup call, whether or not the config enables the matching
        // skill action below.
        DropTables.builtin {

            bothOres(Blocks.f_152505_, Blocks.f_152506_, drops(Items.f_151051_))
            bothOres(Blocks.f_49997_, Blocks.f_152469_, drops(Items.f_42413_))
            bothOres(Blocks.f_49996_, Blocks.f_152468_, drops(Items.f_151050_))
            bothOres(Blocks.f_49995_, Blocks.f_152467_, drops(Items.f_151053_))
            set(Blocks.f_49998_, drops(Items.f_42587_, 2, 6))
            bothOres(Blocks.f_50173_, Blocks.f_152473_, drops(Items.f_42451_, 4, 5))
            bothOres(Blocks.f_50059_, Blocks.f_152472_, drops(Items.f_42534_, 3, 9))
            bothOres(Blocks.f_50264_, Blocks.f_152479_, drops(Items.f_42616_))
            bothOres(Blocks.f_50089_, Blocks.f_152474_, drops(Items.f_42415_))
            set(Blocks.f_50331_, drops(Items.f_42692_))

        }

        SkillActions.builtin {

            // Each if guards a single expression. Chaining the second registration with also keeps
            // both blocks of a pair under the same toggle.
            if (RSMCConfig.Vanilla.enableCopper.get())
                from(Blocks.f_152505_, ItemLibrary.ore.copper).also { from(Blocks.f_152506_, ItemLibrary.ore.copper) }

            if (RSMCConfig.Vanilla.enableCoal.get())
                from(Blocks.f_49997_, ItemLibrary.ore.coal).also { from(Blocks.f_152469_, ItemLibrary.ore.coal) }

            if (RSMCConfig.Vanilla.enableIron.get())
                from(Blocks.f_49996_, ItemLibrary.ore.iron).also { from(Blocks.f_152468_, ItemLibrary.ore.iron) }

            if (RSMCConfig.Vanilla.enableGold.get())
                from(Blocks.f_49995_, ItemLibrary.ore.gold).also { from(Blocks.f_152467_, ItemLibrary.ore.gold) }
                    .also { from(Blocks.f_49998_, ItemLibrary.ore.gold) }

            if (RSMCConfig.Vanilla.enableRedstone.get())
                // These blocks have no OreItemKit, so the level and experience pair (40, 64.75) is
                // written out for both.
                breakBlock(Blocks.f_50173_, "mining.ore") { plusAssign(Skills.MINING, 40 to 64.75) }
                    .also { breakBlock(Blocks.f_152473_, "mining.ore") { plusAssign(Skills.MINING, 40 to 64.75) } }

            if (RSMCConfig.Vanilla.enableLapis.get())
                from(Blocks.f_50059_, ItemLibrary.ore.mithril).also { from(Blocks.f_152472_, ItemLibrary.ore.mithril) }

            if (RSMCConfig.Vanilla.enableEmerald.get())
                from(Blocks.f_50264_, ItemLibrary.ore.adamant).also { from(Blocks.f_152479_, ItemLibrary.ore.adamant) }

            if (RSMCConfig.Vanilla.enableDiamond.get())
                from(Blocks.f_50089_, ItemLibrary.ore.rune).also { from(Blocks.f_152474_, ItemLibrary.ore.rune) }

            if (RSMCConfig.Vanilla.enableQuartz.get())
                breakBlock(Blocks.f_50331_, "mining.ore", BuiltinVanillaBlocksSetupClosure2x3)

            quarryBlocks.forEach { block ->
                breakBlock(block, "mining.quarry", BuiltinVanillaBlocksSetupClosure2x4x1)
            }

        }

    }

    /**
     * Registers a "mining.ore" break action that adds Skills.MINING with the kit's level and
     * experience.
     */
    private fun SkillActions.from(block: Block, kit: OreItemKit) = breakBlock(block, "mining.ore") { plusAssign(Skills.MINING, kit.level to kit.experience) }

}
