/*
 * Registers the built-in hunter traps and the drop tables that their catches point to. Deadfalls,
 * one per leather kit, and bird snares, one per feather colour, all go through addTrap. Each group
 * passes a shared biome set through its traps, so the group's closing empty trap covers every
 * biome that group used.
 */
package com.teltavel.rsmc.plugins.builtin

import com.teltavel.rsmc.droptable.Drop
import com.teltavel.rsmc.droptable.DropTables
import com.teltavel.rsmc.droptable.EMPTY_DROP
import com.teltavel.rsmc.droptable.drops
import com.teltavel.rsmc.item.stack
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.library.kit.LeatherItemKit
import com.teltavel.rsmc.plugins.api.BuiltinPlugin
import com.teltavel.rsmc.plugins.api.data.builtin
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.skill.hunter.HunterTrap
import com.teltavel.rsmc.skill.hunter.HunterTrapType
import com.teltavel.rsmc.skill.hunter.HunterTraps
import com.teltavel.rsmc.util.toIndexedList
import com.teltavel.rsmc.util.translate
import com.teltavel.rsmc.util.weighted

import net.minecraft.resources.ResourceKey
import net.minecraft.world.item.Item
import net.minecraft.world.level.biome.Biome
import net.minecraft.world.level.biome.Biomes

class BuiltinHunterTraps: BuiltinPlugin {

    /**
     * These are drop table keys. Every trap's catch drop points to one of them, and setup
     * registers the matching tables, so the two must stay in step.
     */
    companion object {
        private const val KEBBIT = "hunter.kebbit"
        private const val BIRD = "hunter.bird"
    }

    override fun setup() {
        HunterTraps.builtin {
            addDeadfalls()
            addBirdSnares()
        }

        // Each table holds the creature's raw meat plus the shared bones drop. These are the
        // tables reached through the KEBBIT and BIRD drops added to each trap.
        DropTables.builtin {
            set(KEBBIT, listOf(ItemLibrary.kebbit.raw.drops(), "mob.bones".drops()))
            set(BIRD, listOf(ItemLibrary.bird.raw.drops(), "mob.bones".drops()))
        }
    }

    private fun addDeadfalls() {
        // Gathers the biomes of every deadfall below. Because it is a set, a biome listed by two
        // traps is kept once.
        val allBiomes = HashSet<ResourceKey<Biome>>()

        with(ItemLibrary.leather) {
            addDeadfall(common, allBiomes, listOf(Biomes.f_48202_, Biomes.f_48176_, Biomes.f_48205_, Biomes.f_48151_, Biomes.f_48149_, Biomes.f_186762_))
            addDeadfall(polar, allBiomes, listOf(Biomes.f_186761_, Biomes.f_48148_, Biomes.f_48152_, Biomes.f_186755_, Biomes.f_186756_, Biomes.f_186757_))
            addDeadfall(sand, allBiomes, listOf(Biomes.f_48203_, Biomes.f_48217_, Biomes.f_48159_, Biomes.f_48194_))
            addDeadfall(spiky, allBiomes, listOf(Biomes.f_48206_, Biomes.f_186763_, Biomes.f_186764_))
            addDeadfall(highland, allBiomes, listOf(Biomes.f_48158_, Biomes.f_186765_, Biomes.f_186766_))
        }
        // This must run after all the deadfalls, since only then does the set hold every one of
        // their biomes. The list order comes from the HashSet and is not fixed.
        addEmpty("emptyDeadfall", HunterTrapType.DEADFALL, allBiomes.toList())
    }

    private fun addBirdSnares() {
        val allBiomes = HashSet<ResourceKey<Biome>>()
        // Each colour raises the level by 10 and the xp by 30.0, from red at 0 and 30.0 up to cyan
        // at 50 and 180.0.
        addBirdSnare("red", 0, 30.0, ItemLibrary.redFeather, allBiomes, listOf(Biomes.f_48202_, Biomes.f_48176_, Biomes.f_48205_, Biomes.f_48179_))
        addBirdSnare("yellow", 10, 60.0, ItemLibrary.yellowFeather, allBiomes, listOf(Biomes.f_48203_, Biomes.f_48194_, Biomes.f_48159_))
        addBirdSnare("orange", 20, 90.0, ItemLibrary.orangeFeather, allBiomes, listOf(Biomes.f_48205_, Biomes.f_48149_, Biomes.f_186762_, Biomes.f_48151_))
        addBirdSnare("blue", 30, 120.0, ItemLibrary.blueFeather, allBiomes, listOf(Biomes.f_186761_, Biomes.f_48148_, Biomes.f_48152_, Biomes.f_186756_))
        // Green and cyan share three biome keys, and red and orange share one. The shared set
        // still lists each of them once for the empty snare.
        addBirdSnare("green", 40, 150.0, ItemLibrary.greenFeather, allBiomes, listOf(Biomes.f_48217_, Biomes.f_48222_, Biomes.f_48197_, Biomes.f_186769_))
        addBirdSnare("cyan", 50, 180.0, ItemLibrary.cyanFeather, allBiomes, listOf(Biomes.f_48222_, Biomes.f_186769_, Biomes.f_48197_))
        addEmpty("emptyBirdSnare", HunterTrapType.BIRD_SNARE, allBiomes.toList())
    }

    /**
     * Xp comes from the kit tier as ((tierValue - 1) * 15 + 10) * 3.0, so tier 1 gives 30.0 and
     * tier 3 gives 120.0.
     */
    private fun addDeadfall(
        leather: LeatherItemKit,
        allBiomes: MutableSet<ResourceKey<Biome>>,
        biomes: List<ResourceKey<Biome>>
    ) = addDeadfall(
        leather.materialName, leather.level, leather.tierValue.minus(1).times(15).plus(10).times(3.0), leather.hide, allBiomes, biomes
    )

    private fun addDeadfall(
        name: String,
        level: Int,
        xp: Double,
        leather: Item,
        allBiomes: MutableSet<ResourceKey<Biome>>,
        biomes: List<ResourceKey<Biome>>
    ) = addTrap(
        name,
        HunterTrapType.DEADFALL,
        leather,
        level, xp, biomes,
        allBiomes,
        listOf(leather.drops(), KEBBIT.drops())
    )

    /**
     * The feather drop is built with 5 and 10 and paired with a roll on the bird table.
     */
    private fun addBirdSnare(
        name: String,
        level: Int,
        xp: Double,
        feather: Item,
        allBiomes: MutableSet<ResourceKey<Biome>>,
        biomes: List<ResourceKey<Biome>>
    ) = addTrap(
        name,
        HunterTrapType.BIRD_SNARE,
        feather,
        level, xp, biomes,
        allBiomes,
        listOf(feather.drops(5, 10), BIRD.drops())
    )

    private fun addTrap(
        name: String,
        trapType: HunterTrapType,
        itemIcon: Item,
        level: Int,
        xp: Double,
        biomes: List<ResourceKey<Biome>>,
        allBiomes: MutableSet<ResourceKey<Biome>>,
        output: List<Drop>,
    ) {
        // A single requirement object serves both the trap and the SkillRequired script on its
        // drops, so both use the same hunter level and xp.
        val requirements = SkillRequirements {
            Skills.HUNTER += level to xp
        }

        // The trap is stored under its bare name with the translation key guide.hunter.<type
        // id>.<name>. Its drops are weighted 2.0 and 1.0.
        HunterTraps[name] = HunterTrap(
            trapType,
            requirements,
            itemIcon.stack(),
            biomes.toIndexedList(),
            output.drops(scripts = listOf(SkillRequired(requirements))).weighted(2.0f, 1.0f),
            "guide.hunter.${trapType.id}.$name".translate()
        )

        allBiomes.addAll(biomes)
    }

    /**
     * This is a fallback trap with no requirements, no icon and only the empty drop, weighted 1.0
     * and 0.1.
     */
    private fun addEmpty(name: String, type: HunterTrapType, biomes: List<ResourceKey<Biome>>) {
        HunterTraps[name] = HunterTrap(
            type,
            SkillRequirements.empty,
            null,
            biomes.toIndexedList(),
            EMPTY_DROP.weighted(1.0f, 0.1f),
            "guide.hunter.${type.id}.$name".translate()
        )
    }

}
