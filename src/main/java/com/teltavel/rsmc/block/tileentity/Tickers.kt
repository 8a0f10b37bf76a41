/*
 * Holds one shared MultiInventoryTicker instance for each of six block entity types, each
 * parameterized by a data type and the block entity type it ticks, so every block of that kind
 * reuses the same ticker.
 */
package com.teltavel.rsmc.block.tileentity

object Tickers {

    val artisanTable = MultiInventoryTicker<RecipeManagerMultiInventoryData, BlockEntityArtisanTable>()

    val smelter = MultiInventoryTicker<RecipeManagerMultiInventoryData, BlockEntitySmelter>()

    val charmingTable = MultiInventoryTicker<
            BlockEntityCharmingTable.Data,
            BlockEntityCharmingTable>()

    val compostBin = MultiInventoryTicker<
            BlockEntityCompostBin.Data,
            BlockEntityCompostBin>()

    val potionCrucible = MultiInventoryTicker<
            BlockEntityPotionCrucible.Data,
            BlockEntityPotionCrucible>()

    val workbench = MultiInventoryTicker<BlockEntityWorkbench.Data, BlockEntityWorkbench>()

}
