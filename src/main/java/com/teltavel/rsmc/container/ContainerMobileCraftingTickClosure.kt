package com.teltavel.rsmc.container

// Adds crafting progress to the menu; the progress reached
internal class ContainerMobileCraftingTickClosure(private val container: ContainerMobileCrafting) : (Int) -> Int {
    override fun invoke(amount: Int): Int {
        container.progress += amount
        return container.progress
    }
}
