package com.teltavel.rsmc.screen

import com.teltavel.rsmc.container.bank.ContainerBank
import com.teltavel.rsmc.util.rsmcRL
import net.minecraft.network.chat.Component
import net.minecraft.world.entity.player.Inventory

/** The bank: its rows of slots above the inventory. */
class ScreenBank(menu: ContainerBank, inventory: Inventory, title: Component) :
    ScreenContainer<ContainerBank>(menu, inventory, title, rsmcRL("textures/gui/container/bank.png"), 176, 18 + menu.rows * 18 + 14 + 82)
