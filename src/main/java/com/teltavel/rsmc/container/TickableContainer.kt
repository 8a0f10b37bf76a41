package com.teltavel.rsmc.container

/** A menu that works on its own while open: ticked with the player who has it open. */
interface TickableContainer {
    fun tick()
}
