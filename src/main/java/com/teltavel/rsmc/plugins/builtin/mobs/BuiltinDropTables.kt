/*
 * Registers the built-in drop tables under the string keys in the companion object. Fixed drops
 * are assigned directly, and the other tables are filled by builder blocks or named closures.
 * Fruit, tree and talisman tables are weighted by tier so that low-tier items come up more often.
 * Some tables refer to others by key: the bird nest refers to the fruit and tree seed tables, and
 * the universal table refers to the lockbox table.
 */
package com.teltavel.rsmc.plugins.builtin.mobs

import com.teltavel.rsmc.droptable.DropTables
import com.teltavel.rsmc.droptable.EMPTY_DROP
import com.teltavel.rsmc.droptable.bones
import com.teltavel.rsmc.droptable.dropTable
import com.teltavel.rsmc.droptable.drops
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.library.kit.ItemKit
import com.teltavel.rsmc.library.kit.KitSystem
import com.teltavel.rsmc.library.kit.RuneItemKit
import com.teltavel.rsmc.plugins.api.BuiltinPlugin
import com.teltavel.rsmc.plugins.api.data.builtin
import com.teltavel.rsmc.plugins.builtin.CombatOnly
import net.minecraft.world.item.Item
import net.minecraft.world.level.ItemLike

class BuiltinDropTables : BuiltinPlugin {
    /**
     * Weights each item inversely to its tier: the lowest tier gets the highest weight.
     */
    @JvmName("tieredIn")
    internal fun <T> tiered(builder: DropTables.Builder, items: Iterable<T>, tier: (T) -> Double, item: (T) -> ItemLike) =
        builder.tiered(items, tier, item)

    internal fun <T> DropTables.Builder.tiered(items: Iterable<T>, tier: (T) -> Double, item: (T) -> ItemLike) {
        // Items are traversed three times (minOf, maxOf, forEach), so they must be re-iterable. An
        // empty collection makes minOf throw NoSuchElementException.
        val min = items.minOf(tier).toFloat()
        val max = items.maxOf(tier).toFloat()
        items.forEach {
            // The weight mirrors the tier across the range. With tiers 1, 2 and 3, min + max is 4,
            // so the weights are 3, 2 and 1. If every tier is equal, each item's weight is that
            // tier value. If min is 0 or negative, the top tier gets a weight of 0 or less.
            weighted(item(it), max + min - tier(it).toFloat())
        }
    }

    override fun setup() {
        DropTables.builtin {
            this[BONES] = bones(45)
            this[BIG_BONES] = bones(150)
            this[BABY_DRAGON_BONES] = drops(ItemLibrary.dragonBones)
            this[DRAGON_BONES] = drops(ItemLibrary.dragonBones, 2)
            this[MITHRIL_DRAGON_BONES] = drops(ItemLibrary.dragonBones, 3)
            this[ADAMANT_DRAGON_BONES] = drops(ItemLibrary.dragonBones, 4)
            this[RUNE_DRAGON_BONES] = drops(ItemLibrary.dragonBones, 5)
            // Talismans are weighted by their rune's tierValue through the extension tiered.
            invoke(TALISMAN_TIERED) {
                tiered(ItemLibrary.rune, RuneItemKit::tierValue, RuneItemKit::talisman)
            }
            invoke(UNCUT_GEM_TIERED, BuiltinDropTablesSetupClosure1x2(this@BuiltinDropTables))
            invoke(TALISMAN, BuiltinDropTablesSetupClosure1x3)
            invoke(GEMS, BuiltinDropTablesSetupClosure1x4(this@BuiltinDropTables))
            invoke(GRIMY_HERBS, BuiltinDropTablesSetupClosure1x5(this@BuiltinDropTables))
            invoke(CROP_SEEDS, BuiltinDropTablesSetupClosure1x6(this@BuiltinDropTables))
            invoke(HERB_SEEDS, BuiltinDropTablesSetupClosure1x7(this@BuiltinDropTables))
            invoke(BUSH_SEEDS, BuiltinDropTablesSetupClosure1x8(this@BuiltinDropTables))
            invoke(SEEDS, BuiltinDropTablesSetupClosure1x9)
            invoke(FRUIT_SEEDS) {
                tiered(ItemLibrary.fruit, BuiltinDropTablesSetupClosure1x10x1, BuiltinDropTablesSetupClosure1x10x2)
            }
            invoke(TREE_SEEDS) {
                tiered(ItemLibrary.wood, BuiltinDropTablesSetupClosure1x11x1, BuiltinDropTablesSetupClosure1x11x2)
            }
            // Adds one entry of weight 1. It pairs an empty bird nest drop with a nested table
            // that gives FRUIT_SEEDS and TREE_SEEDS equal weight of 1 each.
            invoke(BIRD_NEST) {
                weighted(listOf(
                    drops(ItemLibrary.emptyBirdNest),
                    drops(dropTable {
                        listOf(FRUIT_SEEDS, TREE_SEEDS).forEach {
                            weighted(it, 1.0f)
                        }
                    })
                ), 1.0f)
            }
            invoke(MOB_LOCKBOX) {
                // The lockbox has weight 1 against 19 for EMPTY_DROP, so it holds 1 of 20 total
                // weight units.
                weighted(MobLockbox(), 1.0f)
                weighted(EMPTY_DROP, 19.0f)
            }
            // The universal table drops the MOB_LOCKBOX table only under the CombatOnly script.
            // This relies on MOB_LOCKBOX having been registered just above.
            this[UNIVERSAL] = listOf(drops(MOB_LOCKBOX, scripts = listOf(CombatOnly())))
            invoke(CASKET_GENERAL, BuiltinDropTablesSetupClosure1x14)
            invoke(RARE, BuiltinDropTablesSetupClosure1x15)
            invoke(ABYSSAL, BuiltinDropTablesSetupClosure1x16)
            invoke(ILLAGER, BuiltinDropTablesSetupClosure1x17)
            // The undead and demon tables each give a single fixed item.
            this[UNDEAD] = drops(ItemLibrary.barrows.bloodMedallion)
            this[DEMON] = drops(ItemLibrary.abyssalBook)
            val clues = ItemLibrary.clueScroll
            // The keys built here as "clue.<tier>" must match BEGINNER_CLUE through MASTER_CLUE
            // below. Renaming either side breaks lookups by those constants.
            listOf("beginner", "easy", "medium", "hard", "elite", "master").forEach {
                invoke("clue.$it", BuiltinDropTablesSetupClosure1x18x1x1(clues, it))
            }
        }
    }

    /**
     * Registers a table under name by passing the kit system and the item selector to
     * BuiltinDropTablesMakeClosure.
     */
    private fun <K : ItemKit, T : KitSystem<K>> DropTables.make(name: String, kits: T, item: (K) -> Item) {
        invoke(name, BuiltinDropTablesMakeClosure(kits, item))
    }

    /**
     * These are the lookup keys for the tables registered in setup. Their prefixes are mob.,
     * item., casket. and clue.
     */
    companion object {
        const val BONES = "mob.bones"
        const val BIG_BONES = "mob.bigBones"
        const val BABY_DRAGON_BONES = "mob.babyDragonBones"
        const val DRAGON_BONES = "mob.dragonBones"
        const val MITHRIL_DRAGON_BONES = "mob.mithrilDragonBones"
        const val ADAMANT_DRAGON_BONES = "mob.adamantDragonBones"
        const val RUNE_DRAGON_BONES = "mob.runeDragonBones"
        const val TALISMAN_TIERED = "item.talisman"
        const val UNCUT_GEM_TIERED = "item.uncutGem"
        const val GEMS = "mob.gems"
        const val TALISMAN = "mob.talisman"
        const val GRIMY_HERBS = "item.grimyHerb"
        const val SEEDS = "item.seed"
        const val BIRD_NEST = "item.birdNest"
        const val CROP_SEEDS = "item.cropSeed"
        const val HERB_SEEDS = "item.herbSeed"
        const val BUSH_SEEDS = "item.bushSeed"
        const val FRUIT_SEEDS = "item.fruitSeed"
        const val TREE_SEEDS = "item.treeSeed"
        const val RARE = "mob.rare"
        const val UNDEAD = "mob.undead"
        const val DEMON = "mob.demon"
        const val ABYSSAL = "mob.abyssal"
        const val ILLAGER = "mob.illager"
        const val MOB_LOCKBOX = "mob.lockbox"
        const val UNIVERSAL = "mob.universal"
        const val CASKET_GENERAL = "casket.general"
        const val BEGINNER_CLUE = "clue.beginner"
        const val EASY_CLUE = "clue.easy"
        const val MEDIUM_CLUE = "clue.medium"
        const val HARD_CLUE = "clue.hard"
        const val ELITE_CLUE = "clue.elite"
        const val MASTER_CLUE = "clue.master"
    }
}
