/*
 * Shorthands for reading vanilla block families and for finding the dyed and copper items the
 * registries hold. The BlockFamily getters look up one variant and give null when the family lacks
 * it, and the Of-named functions expose them to Java. DyedItems builds a vanilla item id from a
 * colour and a suffix, and DyedItemFamily.props keeps a colour only when every kind resolves.
 * CopperFamilies.all pairs each weathering stage's cut copper family with its waxed one by block
 * id.
 */
package com.teltavel.rsmc.util

import net.minecraft.data.BlockFamilies
import net.minecraft.data.BlockFamily
import net.minecraft.world.item.Item
import net.minecraft.world.item.Items
import net.minecraft.world.level.ItemLike
import net.minecraft.world.level.block.Block
import net.minecraftforge.registries.ForgeRegistries

val BlockFamily.button: Block? get() = get(BlockFamily.Variant.BUTTON)
val BlockFamily.chiseled: Block? get() = get(BlockFamily.Variant.CHISELED)
val BlockFamily.cracked: Block? get() = get(BlockFamily.Variant.CRACKED)
val BlockFamily.cut: Block? get() = get(BlockFamily.Variant.CUT)
val BlockFamily.door: Block? get() = get(BlockFamily.Variant.DOOR)
val BlockFamily.fence: Block? get() = get(BlockFamily.Variant.FENCE)
val BlockFamily.fenceGate: Block? get() = get(BlockFamily.Variant.FENCE_GATE)
val BlockFamily.sign: Block? get() = get(BlockFamily.Variant.SIGN)
val BlockFamily.slab: Block? get() = get(BlockFamily.Variant.SLAB)
val BlockFamily.stairs: Block? get() = get(BlockFamily.Variant.STAIRS)
val BlockFamily.pressurePlate: Block? get() = get(BlockFamily.Variant.PRESSURE_PLATE)
val BlockFamily.polished: Block? get() = get(BlockFamily.Variant.POLISHED)
val BlockFamily.trapdoor: Block? get() = get(BlockFamily.Variant.TRAPDOOR)
val BlockFamily.wall: Block? get() = get(BlockFamily.Variant.WALL)

/**
 * The property getters already compile to static getChiseled(BlockFamily) and so on, so these
 * functions need other Java names, such as chiseledOf(family).
 */
@JvmName("chiseledOf") fun BlockFamily.getChiseled() = chiseled
@JvmName("crackedOf") fun BlockFamily.getCracked() = cracked
@JvmName("doorOf") fun BlockFamily.getDoor() = door
@JvmName("fenceOf") fun BlockFamily.getFence() = fence
@JvmName("fenceGateOf") fun BlockFamily.getFenceGate() = fenceGate
@JvmName("slabOf") fun BlockFamily.getSlab() = slab
@JvmName("stairsOf") fun BlockFamily.getStairs() = stairs
@JvmName("wallOf") fun BlockFamily.getWall() = wall

/** The kinds of items that come in every dye colour, by the suffix of their names. */
@Suppress("EnumEntryName")
enum class DyedItems(private val suffix: String) {
    dye("dye"), wool("wool"), carpet("carpet"), candle("candle"), bed("bed"),
    concretePowder("concrete_powder"), concrete("concrete"), stainedGlass("stained_glass"),
    stainedGlassPane("stained_glass_pane"), shulkerBox("shulker_box"), terracotta("terracotta"),
    glazedTerracotta("glazed_terracotta");

    /**
     * Looks the item up in the default namespace. For example, "light_blue" with concretePowder
     * gives light_blue_concrete_powder. An id that resolves to air counts as missing and gives
     * null.
     */
    fun of(color: String): Item? = ForgeRegistries.ITEMS.getValue(rl("${color}_$suffix"))?.takeIf { it != Items.AIR }
}

/** The items of one dye colour. */
class DyedItemFamily(val color: String, private val items: Map<DyedItems, ItemLike>) {
    /**
     * getValue throws when the kind has no entry; families made by props hold every kind.
     */
    fun get(kind: DyedItems): ItemLike = items.getValue(kind)

    companion object {
        // The sixteen dye colour names in registry id form; props keeps this order.
        private val COLORS = listOf(
            "white", "orange", "magenta", "light_blue", "yellow", "lime", "pink", "gray",
            "light_gray", "cyan", "purple", "blue", "brown", "green", "red", "black"
        )

        /** A family for each colour whose items are all registered. */
        val props: List<DyedItemFamily>
            get() = COLORS.mapNotNull { color ->
                val items = DyedItems.values().associateWith { it.of(color) ?: return@mapNotNull null }
                // Reached only when every kind resolved, since the return@mapNotNull above drops
                // the whole colour at its first unregistered kind.
                DyedItemFamily(color, items)
            }
    }
}

/** A stage of weathered copper: its block family and the waxed one. */
class CopperFamily(val base: BlockFamily, val baseWaxed: BlockFamily) {
    /**
     * The unwaxed family comes first, then the waxed one.
     */
    val all = listOf(base, baseWaxed)
}

object CopperFamilies {
    /**
     * Id prefixes of the weathering stages, in the order that all returns them.
     */
    private val STAGES = listOf("", "exposed_", "weathered_", "oxidized_")

    /** The registered copper families, from unweathered to oxidized. */
    val all: List<CopperFamily>
        get() {
            // Indexes every family from m_175934_ by the registry path of the block that m_175951_
            // gives. If two families share a path, the last one is kept.
            val byName = BlockFamilies.m_175934_().toList()
                .associateBy { ForgeRegistries.BLOCKS.getKey(it.m_175951_())?.path }
            // A stage whose plain or waxed family is missing is skipped, so the list can hold
            // fewer than four entries.
            return STAGES.mapNotNull { stage ->
                val base = byName["${stage}cut_copper"] ?: return@mapNotNull null
                val waxed = byName["waxed_${stage}cut_copper"] ?: return@mapNotNull null
                CopperFamily(base, waxed)
            }
        }
}
