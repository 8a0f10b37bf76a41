/*
 * Sets up block regeneration when the plugin starts, mapping each tree log and ore block to the
 * rule that regrows it. Two builtin calls on BlockRegenerators each take a lambda that fills a
 * registry indexed by Block. The first call covers tree logs and the second covers ores. Nothing
 * is kept on the class, so all work happens inside setup.
 */
package com.teltavel.rsmc.block.plugin

import com.teltavel.rsmc.block.RockType
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.plugins.api.BuiltinPlugin
import com.teltavel.rsmc.plugins.api.data.builtin
import net.minecraft.world.level.block.Block
import net.minecraft.world.level.block.Blocks

class BuiltinBlockRegenerators : BuiltinPlugin {

    companion object {
        /**
         * Values passed as the first argument of RegenerateOre. Several ores share one value:
         * copper and tin both use BRONZE (80), and the library gold ore and the vanilla gold ores
         * all use GOLD (1420).
         */
        private const val ESSENCE = 20L
        private const val BRONZE = 80L
        private const val IRON = 320L
        private const val SILVER = 640L
        private const val COAL = 840L
        private const val GOLD = 1420L
        private const val GEM = 1280L
        private const val MITHRIL = 3200L
        private const val ADAMANT = 5280L
        private const val RUNE = 8120L
        private const val DRAGON = 11840L
    }

    override fun setup() {
        builtin(BlockRegenerators) {
            // Registers both entries for one wood kit, and both share the kit's sapling. The plain
            // log gets a null base log, while the stripped log names the plain log as its base.
            fun create(
                log: Block,
                strippedLog: Block,
                sapling: Block,
            ) {
                this[log] = BlockRegenerator(RegenerateTree(baseLog = null, sapling))
                this[strippedLog] = BlockRegenerator(RegenerateTree(log, sapling))
            }

            // Runs the same helper over the library wood kits and then over the vanilla kits, so
            // every kit in either list gets the same pair of entries.
            for (kit in ItemLibrary.wood) {
                create(
                    kit.log,
                    kit.strippedLog,
                    kit.sapling,
                )
            }

            for (kit in ItemLibrary.vanillaWood) {
                create(
                    kit.log,
                    kit.strippedLog,
                    kit.sapling
                )
            }

            // The single library log has neither a base log nor a sapling, so its tree rule gets
            // null for both.
            this[ItemLibrary.log] = BlockRegenerator(
                RegenerateTree(
                    baseLog = null,
                    sapling = null,
                )
            )
        }
        // A second builtin block on the same registry holds only ore entries, kept apart from the
        // tree entries.
        builtin(BlockRegenerators) {
            // Library ores leave rock at the default of RegenerateOre, while the vanilla ores
            // below pass it explicitly.
            this[ItemLibrary.essenceOre] = BlockRegenerator(RegenerateOre(ESSENCE))

            // Copper and tin map to the same BRONZE value, so changing that constant affects both.
            this[ItemLibrary.ore.copper.block] = BlockRegenerator(RegenerateOre(BRONZE))
            this[ItemLibrary.ore.tin.block] = BlockRegenerator(RegenerateOre(BRONZE))

            this[ItemLibrary.ore.iron.block] = BlockRegenerator(RegenerateOre(IRON))
            this[ItemLibrary.ore.silver.block] = BlockRegenerator(RegenerateOre(SILVER))
            this[ItemLibrary.ore.coal.block] = BlockRegenerator(RegenerateOre(COAL))
            this[ItemLibrary.ore.gold.block] = BlockRegenerator(RegenerateOre(GOLD))
            // The gem ore uses GEM (1280), which is lower than the GOLD value registered just
            // above it.
            this[ItemLibrary.gemOre] = BlockRegenerator(RegenerateOre(GEM))

            this[ItemLibrary.ore.mithril.block] = BlockRegenerator(RegenerateOre(MITHRIL))
            this[ItemLibrary.ore.adamant.block] = BlockRegenerator(RegenerateOre(ADAMANT))
            this[ItemLibrary.ore.rune.block] = BlockRegenerator(RegenerateOre(RUNE))

            this[ItemLibrary.ore.dragon.block] = BlockRegenerator(RegenerateOre(DRAGON))


            //vanilla
            // copper ore
            this[Blocks.f_152505_] = BlockRegenerator(RegenerateOre(BRONZE, rock = RockType.STONE))
            // Each overworld vanilla ore is registered twice with the same constant, once with
            // STONE and once with DEEPSLATE as its rock.
            this[Blocks.f_152506_] = BlockRegenerator(RegenerateOre(BRONZE, rock = RockType.DEEPSLATE))

            // coal ore
            this[Blocks.f_49997_] = BlockRegenerator(RegenerateOre(COAL, rock = RockType.STONE))
            this[Blocks.f_152469_] = BlockRegenerator(RegenerateOre(COAL, rock = RockType.DEEPSLATE))

            // iron ore
            this[Blocks.f_49996_] = BlockRegenerator(RegenerateOre(IRON, rock = RockType.STONE))
            this[Blocks.f_152468_] = BlockRegenerator(RegenerateOre(IRON, rock = RockType.DEEPSLATE))

            // gold ore
            this[Blocks.f_49995_] = BlockRegenerator(RegenerateOre(GOLD, rock = RockType.STONE))
            this[Blocks.f_152467_] = BlockRegenerator(RegenerateOre(GOLD, rock = RockType.DEEPSLATE))

            // redstone ore
            this[Blocks.f_50173_] = BlockRegenerator(RegenerateOre(GEM, rock = RockType.STONE))
            this[Blocks.f_152473_] = BlockRegenerator(RegenerateOre(GEM, rock = RockType.DEEPSLATE))

            // lapis ore
            this[Blocks.f_50059_] = BlockRegenerator(RegenerateOre(MITHRIL, rock = RockType.STONE))
            this[Blocks.f_152472_] = BlockRegenerator(RegenerateOre(MITHRIL, rock = RockType.DEEPSLATE))

            // emerald ore
            this[Blocks.f_50264_] = BlockRegenerator(RegenerateOre(ADAMANT, rock = RockType.STONE))
            this[Blocks.f_152479_] = BlockRegenerator(RegenerateOre(ADAMANT, rock = RockType.DEEPSLATE))

            // diamond ore
            this[Blocks.f_50089_] = BlockRegenerator(RegenerateOre(RUNE, rock = RockType.STONE))
            // The two nether ores below instead name NETHERRACK as their rock.
            this[Blocks.f_152474_] = BlockRegenerator(RegenerateOre(RUNE, rock = RockType.DEEPSLATE))


            // nether gold ore
            this[Blocks.f_49998_] =
                BlockRegenerator(RegenerateOre(GOLD, rock = RockType.NETHERRACK))

            // nether quartz ore
            this[Blocks.f_50331_] =
                BlockRegenerator(RegenerateOre(GEM, rock = RockType.NETHERRACK))
        }
    }
}
