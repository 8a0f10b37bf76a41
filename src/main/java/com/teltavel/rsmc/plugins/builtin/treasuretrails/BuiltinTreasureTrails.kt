/*
 * Registers treasure trail content when the plugin is set up: shared drop tables, per-tier clue
 * data and drop tables, and the clue set. Each tier method calls difficulty to register a tier
 * drop table, a clue item variant and a clue difficulty, then calls generateTables to register
 * four more tables whose ids start with "tt." and the tier name. Drop contents are built by
 * closure objects; several of them are given this plugin instance. The internal Builder extensions
 * (staves, ammo, bows, notepaper, elementalRunes) each add entries with weight 1, so every entry
 * they add is equally weighted.
 */
package com.teltavel.rsmc.plugins.builtin.treasuretrails

import com.teltavel.rsmc.Colors
import com.teltavel.rsmc.droptable.DropTables
import com.teltavel.rsmc.droptable.drops
import com.teltavel.rsmc.item.unbreakable
import com.teltavel.rsmc.item.isUnbreakable
import com.teltavel.rsmc.item.plugin.variant.ItemVariants
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.library.kit.GemItemKit
import com.teltavel.rsmc.library.kit.MetalItemKit
import com.teltavel.rsmc.library.kit.WoodItemKit
import com.teltavel.rsmc.magic.charm.Charm
import com.teltavel.rsmc.magic.charm.Charms
import com.teltavel.rsmc.plugins.api.BuiltinPlugin
import com.teltavel.rsmc.plugins.api.data.builtin
import com.teltavel.rsmc.treasuretrails.Clue
import com.teltavel.rsmc.treasuretrails.ClueDifficulties
import com.teltavel.rsmc.treasuretrails.Clues
import net.minecraft.world.item.Item

class BuiltinTreasureTrails : BuiltinPlugin {
    /**
     * Runs in a fixed order: shared tables first, then the tiers from beginner to grandmaster,
     * then the clues.
     */
    override fun setup() {
        shared()
        beginner()
        easy()
        medium()
        hard()
        elite()
        master()
        grandmaster()
        clues()
    }

    private fun shared() {
        DropTables.builtin {
            // The blessings closure is given this plugin instance; the other shared closures are
            // passed as objects.
            invoke("tt.blessings", BuiltinTreasureTrailsSharedClosure1x1(this@BuiltinTreasureTrails))
            invoke(PAGES, BuiltinTreasureTrailsSharedClosure1x2)
            invoke(THIRD_AGE, BuiltinTreasureTrailsSharedClosure1x3)
            invoke(GILDED, BuiltinTreasureTrailsSharedClosure1x4)
            invoke(ULTRA_RARE, BuiltinTreasureTrailsSharedClosure1x5)

            // For each metal kit this registers trim and gold set tables plus a per-material
            // table; a kit whose materialName is "iron" yields "tt.metal.iron.trim",
            // "tt.metal.iron.gold" and "tt.metal.iron". The leather and gem loops follow the same
            // pattern.
            ItemLibrary.metal.forEach {
                makeSpecialSetTables("metal", it.materialName, it.armorItems)
                invoke("tt.metal.${it.materialName}", BuiltinTreasureTrailsSharedClosure1x6x1(it))
            }

            ItemLibrary.leather.forEach {
                makeSpecialSetTables("leather", it.materialName, it.armorItems)
                invoke("tt.leather.${it.materialName}", BuiltinTreasureTrailsSharedClosure1x7x1(it))
            }

            ItemLibrary.gem.forEach {
                makeSpecialSetTables("gem", it.materialName, it.armorItems)
                invoke("tt.gem.${it.materialName}", BuiltinTreasureTrailsSharedClosure1x8x1(it))
            }

            // For each god kit this registers six tables keyed by the god's materialName instead
            // of "trim" or "gold". Each table uses the armor of a fixed set: rune, red leather and
            // dragonstone, or dragon, black leather and onyx. A god named "x" gives ids such as
            // "tt.metal.rune.x" and "tt.gem.onyx.x".
            ItemLibrary.god.forEach {
                makeSpecialSetTable("metal", "rune", it.materialName, ItemLibrary.metal.rune.armorItems)
                makeSpecialSetTable("leather", "red", it.materialName, ItemLibrary.leather.red.armorItems)
                makeSpecialSetTable("gem", "dragonstone", it.materialName, ItemLibrary.gem.dragonstone.armorItems)

                makeSpecialSetTable("metal", "dragon", it.materialName, ItemLibrary.metal.dragon.armorItems)
                makeSpecialSetTable("leather", "black", it.materialName, ItemLibrary.leather.black.armorItems)
                makeSpecialSetTable("gem", "onyx", it.materialName, ItemLibrary.gem.onyx.armorItems)
            }

            // Pairs each gem kit with a charm looked up by name; makeAmuletTable registers nothing
            // for a gem whose charm lookup returns null.
            with(ItemLibrary.gem) {
                makeAmuletTable(opal, Charms.get("apothecary"))
                makeAmuletTable(topaz, Charms.get("luck"))
                makeAmuletTable(sapphire, Charms.get("accuracy"))
                makeAmuletTable(emerald, Charms.get("defence"))
                makeAmuletTable(ruby, Charms.get("strength"))
                makeAmuletTable(diamond, Charms.get("power"))
                makeAmuletTable(dragonstone, Charms.get("glory"))
                makeAmuletTable(onyx, Charms.get("fury"))
            }
        }
    }

    /**
     * Builds the id as "tt.<material>.<sub>.<name>"; the closure receives the armor items and the
     * set name.
     */
    private fun DropTables.makeSpecialSetTable(material: String, sub: String, name: String, items: Array<Item>) {
        invoke("tt.$material.$sub.$name", BuiltinTreasureTrailsMakeSpecialSetTableClosure(items, name))
    }

    private fun DropTables.makeSpecialSetTables(material: String, sub: String, items: Array<Item>) {
        makeSpecialSetTable(material, sub, "trim", items)
        makeSpecialSetTable(material, sub, "gold", items)
    }

    private fun DropTables.makeAmuletTable(kit: GemItemKit, charm: Charm?) {
        // A missing charm skips registration without error, so "tt.amulet.<gem>" exists only for
        // charms that resolve.
        charm ?: return
        invoke("tt.amulet.${kit.materialName}", BuiltinTreasureTrailsMakeAmuletTableClosure(kit, charm))
    }

    /**
     * Registers four tables for one tier. For name "easy" the ids are "tt.easy.trim",
     * "tt.easy.rare", "tt.easy.standard" and "tt.easy". ranks feeds the trim and standard tables,
     * addGods affects only the trim table, and nextName is passed only to the rare table's
     * closure.
     */
    private fun DropTables.generateTables(
        name: String,
        nextName: String,
        ranks: List<String>,
        addGods: Boolean = false,
        rest: DropTables.Builder.() -> Unit
    ) {
        invoke("tt.$name.trim", BuiltinTreasureTrailsGenerateTablesClosure(ranks, addGods))
        invoke("tt.$name.rare", BuiltinTreasureTrailsGenerateTablesClosure2(name, nextName))

        invoke("tt.$name.standard", BuiltinTreasureTrailsGenerateTablesClosure3(ranks, rest))
        invoke("tt.$name", BuiltinTreasureTrailsGenerateTablesClosure4(name))
    }

    /**
     * Adds one elemental staff per elemental rune for the given wood. Each staff is marked
     * unbreakable before it is added with weight 1.
     */
    internal fun DropTables.Builder.staves(wood: WoodItemKit) {
        ItemLibrary.elementalStaff.run {
            ItemLibrary.rune.elemental.forEach {
                val item = getItem(wood, it)
                item.isUnbreakable = true
                weighted(item, 1F)
            }
        }
    }

    internal fun DropTables.Builder.notepaper(min: Int, max: Int) {
        weighted(ItemLibrary.magicNotepaper.drops(min, max), 1F)
    }

    /**
     * Adds five ammo kinds from one metal kit, each dropping 15 to 30 with equal weight.
     */
    internal fun DropTables.Builder.ammo(metal: MetalItemKit) {
        arrayOf(
            metal.arrow,
            metal.bolt,
            metal.throwingKnife,
            metal.dart,
            metal.javelin
        ).forEach {
            weighted(it.drops(15, 30), 1F)
        }
    }

    internal fun DropTables.Builder.bows(kit: WoodItemKit) {
        weighted(kit.shortbow.strung.unbreakable, 1F)
        weighted(kit.longbow.strung.unbreakable, 1F)
    }

    internal fun DropTables.Builder.bowsAndStaves(kit: WoodItemKit) {
        bows(kit)
        staves(kit)
    }

    /**
     * In Kotlin, an extension on Builder compiles to a JVM method whose first parameter is the
     * Builder. Without JvmName, that signature would clash with this builder-taking overload of
     * the same name.
     */
    @JvmName("bowsAndStavesIn")
    internal fun bowsAndStaves(builder: DropTables.Builder, kit: WoodItemKit) = builder.bowsAndStaves(kit)

    @JvmName("ammoIn")
    internal fun ammo(builder: DropTables.Builder, metal: MetalItemKit) = builder.ammo(metal)

    @JvmName("elementalRunesIn")
    internal fun elementalRunes(builder: DropTables.Builder, min: Int, max: Int) = builder.elementalRunes(min, max)

    @JvmName("notepaperIn")
    internal fun notepaper(builder: DropTables.Builder, min: Int, max: Int) = builder.notepaper(min, max)

    /**
     * Adds each elemental rune's rune item as a min to max stack with weight 1.
     */
    internal fun DropTables.Builder.elementalRunes(min: Int, max: Int) {
        ItemLibrary.rune.elemental.forEach {
            weighted(it.rune.drops(min, max), 1F)
        }
    }

    /**
     * The beginner chance is null. The steps pair 1 to 3 goes to both the drop closure and the
     * clue difficulty.
     */
    private fun beginner() {
        difficulty(
            "beginner",
            Colors.gray.base,
            null,
            1 to 3
        )

        DropTables.builtin {
            generateTables(
                "beginner",
                "easy",
                listOf("metal.bronze", "leather.common", "leather.polar", "gem.opal", "gem.jade"),
                rest = BuiltinTreasureTrailsBeginnerClosure1x1(this@BuiltinTreasureTrails)
            )
        }
    }

    /**
     * From easy through elite the chance falls: 50, 30, 15 and 5. The step range rises by one at
     * each end per tier.
     */
    private fun easy() {
        difficulty(
            "easy",
            Colors.green.base,
            50F,
            2 to 3
        )

        DropTables.builtin {
            generateTables(
                "easy",
                "medium",
                listOf("metal.iron", "leather.sand", "gem.topaz"),
                rest = BuiltinTreasureTrailsEasyClosure1x1(this@BuiltinTreasureTrails)
            )
        }
    }

    private fun medium() {
        difficulty(
            "medium",
            Colors.blue.base,
            30F,
            3 to 5
        )

        DropTables.builtin {
            generateTables(
                "medium",
                "hard",
                listOf("metal.steel", "metal.black", "metal.white", "leather.spiky", "gem.sapphire"),
                rest = BuiltinTreasureTrailsMediumClosure1x1(this@BuiltinTreasureTrails)
            )
        }
    }

    private fun hard() {
        difficulty(
            "hard",
            Colors.magenta.base,
            15F,
            4 to 6
        )

        DropTables.builtin {
            generateTables(
                "hard",
                "elite",
                listOf("metal.mithril", "leather.highland", "leather.green", "gem.emerald", "gem.ruby"),
                rest = BuiltinTreasureTrailsHardClosure1x1(this@BuiltinTreasureTrails)
            )
        }
    }

    private fun elite() {
        difficulty(
            "elite",
            Colors.yellow.base,
            5F,
            5 to 7
        )

        DropTables.builtin {
            generateTables(
                "elite",
                "master",
                listOf("metal.adamant", "leather.blue", "gem.diamond"),
                rest = BuiltinTreasureTrailsEliteClosure1x1(this@BuiltinTreasureTrails)
            )
        }
    }

    /**
     * Master passes a null chance like beginner. It also passes addGods and rest by position
     * rather than by name.
     */
    private fun master() {
        difficulty(
            "master",
            Colors.red.base,
            null,
            6 to 8
        )

        DropTables.builtin {
            generateTables(
                "master",
                "grandmaster",
                listOf("metal.rune", "leather.red", "gem.dragonstone"),
                true,
                BuiltinTreasureTrailsMasterClosure1x1(this@BuiltinTreasureTrails)
            )
        }
    }

    /**
     * Grandmaster never calls difficulty, so no grandmaster drop table, item variant or clue
     * difficulty is registered. Its rare table points at "ultrarare", which matches the suffix of
     * ULTRA_RARE.
     */
    private fun grandmaster() {
        DropTables.builtin {
            generateTables(
                "grandmaster",
                "ultrarare",
                listOf("metal.dragon", "leather.black", "gem.onyx"),
                true,
                BuiltinTreasureTrailsGrandmasterClosure1x1(this@BuiltinTreasureTrails)
            )
        }
    }

    // Registers the drop table, clue item variant and clue difficulty for one tier.
    private fun difficulty(
        name: String,
        color: Int,
        chance: Float?,
        steps: Pair<Int, Int>
    ) {
        // Both closures are built once per tier. getItem is shared by the item variant and the
        // clue difficulty, so both use the same name and color.
        val getDrop = BuiltinTreasureTrailsDifficultyGetDropClosure(name, steps, chance)
        DropTables.builtin(BuiltinTreasureTrailsDifficultyClosure(name, getDrop))

        val getItem = BuiltinTreasureTrailsDifficultyGetItemClosure(name, color)
        ItemVariants.builtin(BuiltinTreasureTrailsDifficultyClosure2(name, getItem))
        ClueDifficulties.builtin(BuiltinTreasureTrailsDifficultyClosure3(name, color, steps, getItem))
    }

    /**
     * Stores the clue keyed by its own name.
     */
    private fun Clues.add(clue: Clue) {
        set(clue.name, clue)
    }

    private fun clues() {
        // Clues are registered after all difficulties and tables have been set up.
        Clues.builtin(BuiltinTreasureTrailsCluesClosure)
    }

    /**
     * Ids of the shared tables registered in shared(); the tier tables are built from strings at
     * their call sites instead.
     */
    companion object {
        private const val BLESSINGS = "tt.blessings"
        private const val PAGES = "tt.godPages"
        private const val GILDED = "tt.gilded"
        private const val THIRD_AGE = "tt.thirdAge"
        private const val ULTRA_RARE = "tt.ultrarare"
    }
}
