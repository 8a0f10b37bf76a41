package com.teltavel.rsmc.library.item.kits

import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.library.kit.FishItemKit
import com.teltavel.rsmc.library.kit.KitSystem
import com.teltavel.rsmc.recipe.fishing.FishingBiomeGroup

object FishKits : KitSystem<FishItemKit>(
    namespace = "fish"
) {
    val shrimp = register(FishItemKit(
        uniqueId = "shrimp", value = 1.0, tool = { ItemLibrary.smallFishingNet },
        biomeGroup = FishingBiomeGroup.availableInOceans,
    ))

    val crayfish = register( FishItemKit(
        uniqueId = "crayfish", value = 1.0, tool = { ItemLibrary.fishingCage },
        biomeGroup = FishingBiomeGroup.unavailableInOceans,
    ))

    val sardine = register(FishItemKit(
        uniqueId = "sardine", value = 2.0, tool = { ItemLibrary.baitFishingRod },
        biomeGroup = FishingBiomeGroup.availableInOceans,
    ))

    val herring = register(FishItemKit(
        uniqueId = "herring", value = 3.0, tool = { ItemLibrary.baitFishingRod },
        biomeGroup = FishingBiomeGroup.availableInOceans,
    ))

    val anchovies = register(FishItemKit(
        uniqueId = "anchovies", value = 4.0, tool = { ItemLibrary.smallFishingNet },
        biomeGroup = FishingBiomeGroup.availableInOceans,
    ))

    val mackerel = register(FishItemKit(
        uniqueId = "mackerel", value = 4.0, tool = { ItemLibrary.bigFishingNet },
        biomeGroup = FishingBiomeGroup.availableInOceans,
    ))

    val trout = register(FishItemKit(
        uniqueId = "trout", value = 5.0, tool = { ItemLibrary.lureFishingRod },
        biomeGroup = FishingBiomeGroup.availableInRivers,
    ))

    val cod = register(FishItemKit(
        uniqueId = "cod", value = 6.0, tool = { ItemLibrary.bigFishingNet },
        biomeGroup = FishingBiomeGroup.availableInOceans,
    ))

    val pike = register(FishItemKit(
        uniqueId = "pike", value = 6.0, tool = { ItemLibrary.baitFishingRod },
        biomeGroup = FishingBiomeGroup.availableInRivers,
    ))

    val salmon = register(FishItemKit(
        uniqueId = "salmon", value = 7.0, tool = { ItemLibrary.lureFishingRod },
        biomeGroup = FishingBiomeGroup.availableInRivers,
    ))

    val tuna = register(FishItemKit(
        uniqueId = "tuna", value = 8.0, tool = { ItemLibrary.fishingHarpoon },
        biomeGroup = FishingBiomeGroup.availableInOceans,
    ))

    val lobster = register(FishItemKit(
        uniqueId = "lobster", value = 9.0, tool = { ItemLibrary.fishingCage },
        biomeGroup = FishingBiomeGroup.availableInOceans,
    ))

    val bass = register(FishItemKit(
        uniqueId = "bass", value = 10.0, tool = { ItemLibrary.bigFishingNet },
        biomeGroup = FishingBiomeGroup.availableInOceans,
    ))

    val swordfish = register(FishItemKit(
        uniqueId = "swordfish", value = 11.0, tool = { ItemLibrary.fishingHarpoon },
        biomeGroup = FishingBiomeGroup.availableInOceans,
    ))

    val monkfish = register(FishItemKit(
        uniqueId = "monkfish", value = 13.0, tool = { ItemLibrary.smallFishingNet },
        biomeGroup = FishingBiomeGroup.availableInOceans,
    ))

    val shark = register(FishItemKit(
        uniqueId = "shark", value = 17.0, tool = { ItemLibrary.fishingHarpoon },
        biomeGroup = FishingBiomeGroup.availableInOceans,
    ))

    val cavefish = register(FishItemKit(
        uniqueId = "cavefish", value = 19.0, tool = { ItemLibrary.baitFishingRod },
        biomeGroup = FishingBiomeGroup.availableInCaves,
        false
    ))

    val rocktail = register(FishItemKit(
        uniqueId = "rocktail", value = 20.0, tool = { ItemLibrary.baitFishingRod },
        biomeGroup = FishingBiomeGroup.availableInCaves,
        false
    ))
}
