/*
 * Registers skill actions in a data manager, keyed by strings of the form "prefix.name". Each
 * helper builds a key, runs a build lambda against a fresh Builder, and stores the Builder's
 * resulting SkillAction under that key. A Builder collects a skill-to-(level, xp) requirements map
 * and an optional guide function, which `action` combines when read.
 */
package com.teltavel.rsmc.skill.action

import com.teltavel.rsmc.item.stack
import com.teltavel.rsmc.plugins.api.data.DataManager
import com.teltavel.rsmc.skill.MapBuilder
import com.teltavel.rsmc.skill.Skill
import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.construction.Constructions
import com.teltavel.rsmc.skill.farming.data.PlantData
import com.teltavel.rsmc.skill.getRequirements
import com.teltavel.rsmc.skill.guide.Guide
import com.teltavel.rsmc.skill.guide.Guides
import net.minecraft.world.item.Item
import net.minecraft.world.item.ItemStack
import net.minecraft.world.level.block.Block
import net.minecraft.world.level.block.state.BlockState
import net.minecraftforge.registries.ForgeRegistryEntry

object SkillActions : DataManager<SkillAction>(SkillAction.CODEC) {
    override val dependencies: List<DataManager<*>> = listOf(Constructions, Skills)

    /**
     * Returns null when nothing is stored under the derived key.
     */
    fun from(prefix: String, entry: ForgeRegistryEntry<*>): SkillAction? {
        return get(key(prefix, entry))
    }

    fun key(prefix: String, entry: ForgeRegistryEntry<*>): String {
        // For prefix "seed" and an item registered as "minecraft:wheat_seeds", this yields
        // "seed.minecraft:wheat_seeds".
        return "$prefix.${entry.registryName}"
    }

    fun key(prefix: String, entry: String): String {
        return "$prefix.${entry}"
    }

    fun farming(
        seed: Item,
        block: Block,
        level: Int,
        plantXp: Double,
        checkXp: Double,
        plantData: PlantData
    ) {
        // Registers two actions: one keyed on the seed with SkillActionsFarmingClosure1x1 as its
        // requirements, and one keyed "check." plus the block's name.
        key("seed", seed).invoke {
            requirements(SkillActionsFarmingClosure1x1(level, plantXp))

            guide {
                plantData.getGuide(seed.stack(), it)
            }
        }

        block("check", block) {
            // Adds Farming with the pair (level, checkXp), so checking uses the same level as
            // planting but its own xp.
            plusAssign(Skills.FARMING, level to checkXp)
        }
    }

    /**
     * The receiver string is the storage key; the action is built only after the lambda has
     * finished configuring the Builder.
     */
    operator fun String.invoke(build: Builder.() -> Unit) {
        val builder = Builder()
        builder.build()
        set(this, builder.action)
    }

    fun block(
        key: String,
        block: Block,
        category: String? = null,
        build: MapBuilder<Skill, Pair<Int, Double>>.() -> Unit
    ) = block(key, category, build, block.registryName.toString(), { block.stack() })

    fun block(
        key: String,
        block: BlockState,
        category: String? = null,
        build: MapBuilder<Skill, Pair<Int, Double>>.() -> Unit
    ) = block(key, category, build, block.toString(), { block.block.stack() })

    fun breakBlock(
        block: Block,
        category: String? = null,
        build: MapBuilder<Skill, Pair<Int, Double>>.() -> Unit
    ) = block("break", block, category, build)

    fun breakBlock(
        block: BlockState,
        category: String? = null,
        build: MapBuilder<Skill, Pair<Int, Double>>.() -> Unit
    ) = block("break", block, category, build)

    private fun block(
        key: String,
        category: String?,
        build: MapBuilder<Skill, Pair<Int, Double>>.() -> Unit,
        block: String,
        getStack: () -> ItemStack
    ) {
        key(key, block).invoke {
            requirements {
                build()
            }
            // With a null category no guide is set, so the Builder's default guide function stays
            // in place.
            category?.let { category ->
                guide {
                    Guides.getGuideFromRequirements(getStack(), it, category)
                }
            }
        }
    }

    fun tool(
        tool: Item,
        category: String,
        build: MapBuilder<Skill, Pair<Int, Double>>.() -> Unit
    ) {
        key("tool", tool).invoke {
            requirements {
                build()
            }

            guide {
                Guides.getToolGuide(tool, it, category)
            }
        }
    }


    class Builder {
        val requirements = MapBuilder<Skill, Pair<Int, Double>>()

        /**
         * Holds the default until guide() replaces it.
         */
        private var guide: ((SkillRequirements) -> Guide?) = SkillActionsBuilderGuideClosure

        val action: SkillAction
            get() {
                val requirements = requirements.getRequirements()
                return SkillAction(
                    requirements,
                    guide.invoke(requirements)
                )
            }

        fun guide(build: (SkillRequirements) -> Guide?) {
            // A later call replaces any earlier guide function.
            this.guide = build
        }

    }
}
