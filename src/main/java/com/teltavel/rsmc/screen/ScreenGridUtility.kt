/*
 * Draws the shared container screen for the smelter, smithing anvil and artisan table; each
 * subclass only picks its background texture. renderLabels draws the inherited labels, then a
 * progress bar fed by f_97732_.progressFloat. The image height is ContainerGridUtility.INVENTORY_Y
 * plus 82, so the screen follows the container's layout.
 */
package com.teltavel.rsmc.screen

import com.mojang.blaze3d.vertex.PoseStack
import com.teltavel.rsmc.container.ContainerGridUtility
import com.teltavel.rsmc.util.rsmcRL
import net.minecraft.network.chat.Component
import net.minecraft.resources.ResourceLocation
import net.minecraft.world.entity.player.Inventory

/** The screen of a utility block's crafting grid, with the result and how far its work is. */
open class ScreenGridUtility(menu: ContainerGridUtility, inventory: Inventory, title: Component, texture: ResourceLocation) :
    ScreenContainer<ContainerGridUtility>(menu, inventory, title, texture, 176, ContainerGridUtility.INVENTORY_Y + 82) {

    override fun renderLabels(poses: PoseStack, mouseX: Int, mouseY: Int) {
        super.renderLabels(poses, mouseX, mouseY)
        // The bar's row is derived from GRID_Y and MAX_GRID, so changing either in the container
        // moves it too; its x sits 4 pixels left of OUTPUT_X.
        val y = ContainerGridUtility.GRID_Y + ContainerGridUtility.MAX_GRID * 9 + 12
        drawProgress(poses, ContainerGridUtility.OUTPUT_X - 4, y, 24, f_97732_.progressFloat)
    }
}

class ScreenSmelter(menu: ContainerGridUtility, inventory: Inventory, title: Component) :
    ScreenGridUtility(menu, inventory, title, rsmcRL("textures/gui/container/smelter.png"))

class ScreenSmithingAnvil(menu: ContainerGridUtility, inventory: Inventory, title: Component) :
    ScreenGridUtility(menu, inventory, title, rsmcRL("textures/gui/container/anvil.png"))

class ScreenArtisanTable(menu: ContainerGridUtility, inventory: Inventory, title: Component) :
    ScreenGridUtility(menu, inventory, title, rsmcRL("textures/gui/container/artisan_table.png"))
