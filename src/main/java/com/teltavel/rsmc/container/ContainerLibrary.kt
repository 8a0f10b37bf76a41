/*
 * Declares the mod's menu types in one deferred register and links each one to a client screen.
 * Each property is a registry entry built by one of two private register overloads. Callers pass
 * either a plain function of window id, inventory and buffer, or an IContainerFactory such as
 * BasicFactory, which turns buffer data into a block entity before building the menu.
 * register(bus) attaches the entries to an event bus, and registerScreenFactories then pairs each
 * type with the screen class that shows it on the client.
 */
package com.teltavel.rsmc.container

import com.teltavel.rsmc.container.bank.ContainerBank
import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.getValue
import com.teltavel.rsmc.block.tileentity.BlockEntityStandardGrid
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.screen.ScreenArtisanTable
import com.teltavel.rsmc.screen.ScreenBank
import com.teltavel.rsmc.screen.ScreenCharmingTable
import com.teltavel.rsmc.screen.ScreenCompostBin
import com.teltavel.rsmc.screen.ScreenEquipment
import com.teltavel.rsmc.screen.ScreenMobileCrafting
import com.teltavel.rsmc.screen.ScreenPotionCrucible
import com.teltavel.rsmc.screen.ScreenPrayerBook
import com.teltavel.rsmc.screen.ScreenShop
import com.teltavel.rsmc.screen.ScreenSmelter
import com.teltavel.rsmc.screen.ScreenSmithingAnvil
import com.teltavel.rsmc.screen.ScreenSpellBook
import com.teltavel.rsmc.screen.ScreenTrading
import com.teltavel.rsmc.screen.ScreenWorkbench
import com.teltavel.rsmc.trading.exchange.ContainerSellOffer
import com.teltavel.rsmc.trading.exchange.ScreenItemExchangeSellOffer
import com.teltavel.rsmc.util.deferred

import net.minecraft.client.gui.screens.MenuScreens
import net.minecraft.network.FriendlyByteBuf
import net.minecraft.world.entity.player.Inventory
import net.minecraft.world.inventory.AbstractContainerMenu
import net.minecraft.world.inventory.MenuType
import net.minecraft.world.level.block.entity.BlockEntity
import net.minecraftforge.api.distmarker.Dist
import net.minecraftforge.api.distmarker.OnlyIn
import net.minecraftforge.eventbus.api.IEventBus
import net.minecraftforge.network.IContainerFactory
import net.minecraftforge.registries.DeferredRegister
import net.minecraftforge.registries.ForgeRegistries

object ContainerLibrary {
    /**
     * Holds every entry declared below. None of them are added to the game registry until
     * register(bus) hands this register to an event bus.
     */
    private val TYPES: DeferredRegister<MenuType<*>> = deferred(ForgeRegistries.CONTAINERS)

    /**
     * Each val here is delegated through the imported getValue operator to the entry that
     * TYPES.register returns, rather than holding a MenuType built at class load.
     */
    val smelter: MenuType<ContainerGridUtility> by register("smelter", BasicFactory(ContainerLibrarySmelterClosure2))
    /**
     * The lambda refers to anvil itself. This works because it runs only when a menu is created,
     * after the property exists. It passes the menu's own type and ItemLibrary.anvil to
     * ContainerGridUtility, and artisan below follows the same pattern.
     */
    val anvil: MenuType<ContainerGridUtility> by register("anvil", BasicFactory { windowId, invPlayer, handler: BlockEntityStandardGrid -> ContainerGridUtility(anvil, windowId, invPlayer, handler, ItemLibrary.anvil) })
    val artisan: MenuType<ContainerGridUtility> by register("artisan_table", BasicFactory { windowId, invPlayer, handler: BlockEntityStandardGrid -> ContainerGridUtility(artisan, windowId, invPlayer, handler, ItemLibrary.artisanTable) })
    val crucible by register("crucible", BasicFactory(ContainerLibraryCrucibleClosure2))
    val charmingTable by register("charming_table", BasicFactory(::ContainerCharmingTable))
    val workbench by register("workbench", BasicFactory(::ContainerWorkbench))

    /**
     * This menu is not tied to a block: the buffer argument is ignored, and the bank comes from
     * rsmc.bank on the value read from the inventory's f_35978_.
     */
    val bank by register("bank") { id, inv, _ ->
        val player = inv.f_35978_
        ContainerBank(id, inv, player.rsmc.bank)
    }

    val shop by register("shop", ContainerLibraryShopClosure2)

    val equipment by register("equipment", ContainerLibraryEquipmentClosure2)
    val spellBook by register("spell_book", ContainerLibrarySpellBookClosure2)
    val prayerBook by register("prayer_book", ContainerLibraryPrayerBookClosure2)
    val compostBin by register("compost_bin", BasicFactory(ContainerLibraryCompostBinClosure2))

    val trading by register("trading", ContainerLibraryTradingClosure2)
    val sellItemExchange by register("sell_item_exchange", ContainerLibrarySellItemExchangeClosure2)

    val mobileCrafting by register("mobile_crafting", ContainerLibraryMobileCraftingClosure2)

    /**
     * Must be called with the event bus during setup; without this call the deferred entries above
     * are never added.
     */
    fun register(bus: IEventBus) {
        TYPES.register(bus)
    }

    // Reads a block position from the buffer and builds the menu for the block entity found there.
    private class BasicFactory<T: AbstractContainerMenu, E: BlockEntity>(
        private val construct: (Int, Inventory, E) -> T
    ): IContainerFactory<T> {
        /**
         * Because of erasure, the cast to E cannot be checked here. The factory relies on the
         * block entity found at the read position being the type its constructor expects. A null
         * lookup throws IllegalStateException instead of reaching construct.
         */
        @Suppress("UNCHECKED_CAST")
        override fun create(windowId: Int, inv: Inventory, data: FriendlyByteBuf): T {
            return construct(windowId, inv, (inv.f_35978_.f_19853_.m_7702_(data.m_130135_()) ?: throw IllegalStateException("entity is null")) as E)
        }
    }

    /**
     * Wraps a plain three-argument function in an IContainerFactory, so entries such as bank,
     * whose factory is a lambda, need no BasicFactory. Like the overload below, it builds the
     * MenuType inside the supplier, so the type is created only when the register fills.
     */
    private fun <T : AbstractContainerMenu> register(name: String, factory: (Int, Inventory, FriendlyByteBuf) -> T) = TYPES.register(name) {
        MenuType(IContainerFactory { windowId, inv, data -> factory(windowId, inv, data) })
    }

    /**
     * Used when the factory already is an IContainerFactory, as every BasicFactory is; the factory
     * goes to MenuType unchanged.
     */
    private fun <T : AbstractContainerMenu> register(name: String, factory: IContainerFactory<T>) = TYPES.register(name) {
        MenuType(factory)
    }

    /**
     * Client-only, so it must be called only from client-side setup. Each menu type is given a
     * lambda that builds its screen from the menu, the inventory and the title.
     */
    @OnlyIn(Dist.CLIENT)
    fun registerScreenFactories() {
        MenuScreens.m_96206_(smelter) { menu, inventory, title -> ScreenSmelter(menu, inventory, title) }
        MenuScreens.m_96206_(anvil) { menu, inventory, title -> ScreenSmithingAnvil(menu, inventory, title) }
        MenuScreens.m_96206_(artisan) { menu, inventory, title -> ScreenArtisanTable(menu, inventory, title) }
        MenuScreens.m_96206_(crucible) { menu, inventory, title -> ScreenPotionCrucible(menu, inventory, title) }
        MenuScreens.m_96206_(charmingTable) { menu, inventory, title -> ScreenCharmingTable(menu, inventory, title) }
        MenuScreens.m_96206_(workbench) { menu, inventory, title -> ScreenWorkbench(menu, inventory, title) }
        MenuScreens.m_96206_(bank) { menu, inventory, title -> ScreenBank(menu, inventory, title) }
        MenuScreens.m_96206_(shop) { menu, inventory, title -> ScreenShop(menu, inventory, title) }
        MenuScreens.m_96206_(equipment) { menu, inventory, title -> ScreenEquipment(menu, inventory, title) }
        MenuScreens.m_96206_(spellBook) { menu, inventory, title -> ScreenSpellBook(menu, inventory, title) }
        MenuScreens.m_96206_(prayerBook) { menu, inventory, title -> ScreenPrayerBook(menu, inventory, title) }
        MenuScreens.m_96206_(compostBin) { menu, inventory, title -> ScreenCompostBin(menu, inventory, title) }
        MenuScreens.m_96206_(trading) { menu, inventory, title -> ScreenTrading(menu, inventory, title) }
        MenuScreens.m_96206_(sellItemExchange) { menu, inventory, title -> ScreenItemExchangeSellOffer(menu, inventory, title) }
        MenuScreens.m_96206_(mobileCrafting) { menu, inventory, title -> ScreenMobileCrafting(menu, inventory, title) }
    }
}
