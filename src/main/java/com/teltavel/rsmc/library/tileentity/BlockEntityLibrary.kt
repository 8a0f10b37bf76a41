/*
 * Declares the mod's block entity types in one Forge deferred register and exposes each as a
 * delegated property. Each type is built inside a supplier that the register runs during
 * registration, from a constructor and the blocks it may sit on. register must be given the mod
 * event bus before the registry event fires, and the properties can be read only after that. The
 * banner type is also bound to its renderer by a client-only call.
 */
package com.teltavel.rsmc.library.tileentity

import com.teltavel.rsmc.block.tileentity.BannerBlockEntity
import com.teltavel.rsmc.block.tileentity.BlockEntityAnvil
import com.teltavel.rsmc.block.tileentity.BlockEntityArtisanTable
import com.teltavel.rsmc.block.tileentity.BlockEntityBurner
import com.teltavel.rsmc.block.tileentity.BlockEntityWorkbench
import com.teltavel.rsmc.block.tileentity.render.RSMCBannerRenderer
import com.teltavel.rsmc.getValue
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.util.deferred
import net.minecraft.client.renderer.blockentity.BlockEntityRenderers
import net.minecraft.core.BlockPos
import net.minecraft.world.level.block.Block
import net.minecraft.world.level.block.entity.BlockEntity
import net.minecraft.world.level.block.entity.BlockEntityType
import net.minecraft.world.level.block.state.BlockState
import net.minecraftforge.api.distmarker.Dist
import net.minecraftforge.api.distmarker.OnlyIn
import net.minecraftforge.eventbus.api.IEventBus
import net.minecraftforge.registries.ForgeRegistries

object BlockEntityLibrary {
    /**
     * Holds every registration below, and none of them exists in the game until this register is
     * attached to a bus.
     */
    private val ENTITIES = deferred(ForgeRegistries.BLOCK_ENTITIES)

    /**
     * Attaches the register to the given bus, and skipping this leaves every property below
     * unresolved when it is read.
     */
    fun register(bus: IEventBus) {
        ENTITIES.register(bus)
    }

    /**
     * Registers a block entity type built from the given constructor and the blocks it is valid for.
     */
    private fun <T : BlockEntity> entity(
        name: String,
        supplier: (BlockPos, BlockState) -> T,
        blocks: () -> Array<Block>,
    ) = ENTITIES.register(name) {
        // The blocks come from a function, so they are looked up only when the type is built,
        // after blocks have been registered, and the builder is finished with a null argument.
        BlockEntityType.Builder.m_155273_(supplier, *blocks()).m_58966_(null)
    }

    val smelter by entity("tile_entity_smelter", BlockEntityLibrarySmelterClosure2, BlockEntityLibrarySmelterClosure3)
    val anvil by entity("tile_entity_anvil", ::BlockEntityAnvil, { arrayOf(ItemLibrary.anvil) })
    val crucible by entity(
        "tile_entity_crucible", BlockEntityLibraryCrucibleClosure2, BlockEntityLibraryCrucibleClosure3
    )
    val charmingTable by entity(
        "tile_entity_charming_table", BlockEntityLibraryCharmingTableClosure2, BlockEntityLibraryCharmingTableClosure3
    )
    val artisanTable by entity(
        "tile_entity_artisan_table", ::BlockEntityArtisanTable, { arrayOf(ItemLibrary.artisanTable) }
    )
    val workbench by entity("tile_entity_workbench", ::BlockEntityWorkbench, { arrayOf(ItemLibrary.workbench) })
    val emptyOre by entity(
        "tile_entity_empty_ore", BlockEntityLibraryEmptyOreClosure2, BlockEntityLibraryEmptyOreClosure3
    )
    val burner by entity("tile_entity_burner", ::BlockEntityBurner, BlockEntityLibraryBurnerClosure3)
    val compostBin by entity(
        "tile_entity_compost_bin", BlockEntityLibraryCompostBinClosure2, BlockEntityLibraryCompostBinClosure3
    )
    val fire by entity("tile_entity_fire", BlockEntityLibraryFireClosure2, BlockEntityLibraryFireClosure3)
    val farming by entity("tile_entity_farming", BlockEntityLibraryFarmingClosure2, BlockEntityLibraryFarmingClosure3)
    val compost by entity("compost", BlockEntityLibraryCompostClosure2, BlockEntityLibraryCompostClosure3)
    val trap by entity("trap", BlockEntityLibraryTrapClosure2, BlockEntityLibraryTrapClosure3)
    /**
     * One type serves both the standing and the wall banner, so each is cast to Block to share one
     * array.
     */
    val banner by entity("banner", ::BannerBlockEntity, { arrayOf(ItemLibrary.banner as Block, ItemLibrary.wallBanner as Block) })

    @OnlyIn(Dist.CLIENT)
    fun registerBlockEntityRenderers() {
        // Reading banner here needs registration to have completed, and the renderer's constructor
        // serves as the factory.
        BlockEntityRenderers.m_173590_(banner, ::RSMCBannerRenderer)
    }
}
