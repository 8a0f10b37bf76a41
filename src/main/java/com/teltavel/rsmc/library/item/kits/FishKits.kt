/*
 * Builds the fish catch catalogue as one singleton. Each property creates a FishItemKit from a
 * name, a tier value, a tool lambda and a biome group, then passes it to the inherited register
 * call of a KitSystem named fish. A Kotlin object sets its properties in declaration order on
 * first access, so the kits reach register in the order written, from shrimp to rocktail.
 */
package com.teltavel.rsmc.library.item.kits

import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.library.kit.FishItemKit
import com.teltavel.rsmc.library.kit.KitSystem
import com.teltavel.rsmc.recipe.fishing.FishingBiomeGroup

/**
 * All kits below go through this KitSystem's register method.
 */
object FishKits : KitSystem<FishItemKit>(
    name = "fish"
) {
    /**
     * Each tool is a lambda, so ItemLibrary is read only when the lambda is invoked, not while
     * this object initializes. Shrimp and crayfish share tier 1.0 but use opposite ocean biome
     * groups.
     */
    val shrimp = register(FishItemKit(
        name = "shrimp", tierValue = 1.0, tool = { ItemLibrary.smallFishingNet },
        biomeGroup = FishingBiomeGroup.availableInOceans,
    ))

    val crayfish = register( FishItemKit(
        name = "crayfish", tierValue = 1.0, tool = { ItemLibrary.fishingCage },
        biomeGroup = FishingBiomeGroup.unavailableInOceans,
    ))

    val sardine = register(FishItemKit(
        name = "sardine", tierValue = 2.0, tool = { ItemLibrary.baitFishingRod },
        biomeGroup = FishingBiomeGroup.availableInOceans,
    ))

    val herring = register(FishItemKit(
        name = "herring", tierValue = 3.0, tool = { ItemLibrary.baitFishingRod },
        biomeGroup = FishingBiomeGroup.availableInOceans,
    ))

    val anchovies = register(FishItemKit(
        name = "anchovies", tierValue = 4.0, tool = { ItemLibrary.smallFishingNet },
        biomeGroup = FishingBiomeGroup.availableInOceans,
    ))

    /**
     * Tier values are not unique: anchovies and mackerel both use 4.0, and cod and pike both use
     * 6.0.
     */
    val mackerel = register(FishItemKit(
        name = "mackerel", tierValue = 4.0, tool = { ItemLibrary.bigFishingNet },
        biomeGroup = FishingBiomeGroup.availableInOceans,
    ))

    /**
     * Trout, pike and salmon are the only kits tied to rivers.
     */
    val trout = register(FishItemKit(
        name = "trout", tierValue = 5.0, tool = { ItemLibrary.lureFishingRod },
        biomeGroup = FishingBiomeGroup.availableInRivers,
    ))

    val cod = register(FishItemKit(
        name = "cod", tierValue = 6.0, tool = { ItemLibrary.bigFishingNet },
        biomeGroup = FishingBiomeGroup.availableInOceans,
    ))

    val pike = register(FishItemKit(
        name = "pike", tierValue = 6.0, tool = { ItemLibrary.baitFishingRod },
        biomeGroup = FishingBiomeGroup.availableInRivers,
    ))

    val salmon = register(FishItemKit(
        name = "salmon", tierValue = 7.0, tool = { ItemLibrary.lureFishingRod },
        biomeGroup = FishingBiomeGroup.availableInRivers,
    ))

    val tuna = register(FishItemKit(
        name = "tuna", tierValue = 8.0, tool = { ItemLibrary.fishingHarpoon },
        biomeGroup = FishingBiomeGroup.availableInOceans,
    ))

    val lobster = register(FishItemKit(
        name = "lobster", tierValue = 9.0, tool = { ItemLibrary.fishingCage },
        biomeGroup = FishingBiomeGroup.availableInOceans,
    ))

    val bass = register(FishItemKit(
        name = "bass", tierValue = 10.0, tool = { ItemLibrary.bigFishingNet },
        biomeGroup = FishingBiomeGroup.availableInOceans,
    ))

    val swordfish = register(FishItemKit(
        name = "swordfish", tierValue = 11.0, tool = { ItemLibrary.fishingHarpoon },
        biomeGroup = FishingBiomeGroup.availableInOceans,
    ))

    val monkfish = register(FishItemKit(
        name = "monkfish", tierValue = 13.0, tool = { ItemLibrary.smallFishingNet },
        biomeGroup = FishingBiomeGroup.availableInOceans,
    ))

    val shark = register(FishItemKit(
        name = "shark", tierValue = 17.0, tool = { ItemLibrary.fishingHarpoon },
        biomeGroup = FishingBiomeGroup.availableInOceans,
    ))

    /**
     * Cavefish and rocktail are the only cave kits and the only ones passing a fourth positional
     * argument, false, which every other kit omits.
     */
    val cavefish = register(FishItemKit(
        name = "cavefish", tierValue = 19.0, tool = { ItemLibrary.baitFishingRod },
        biomeGroup = FishingBiomeGroup.availableInCaves,
        false
    ))

    /**
     * At 20.0, rocktail has the highest tier value in this object.
     */
    val rocktail = register(FishItemKit(
        name = "rocktail", tierValue = 20.0, tool = { ItemLibrary.baitFishingRod },
        biomeGroup = FishingBiomeGroup.availableInCaves,
        false
    ))
}
