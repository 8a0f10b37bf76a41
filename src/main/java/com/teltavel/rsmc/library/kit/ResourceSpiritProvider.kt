package com.teltavel.rsmc.library.kit

import net.minecraft.world.level.ItemLike

/** A kit whose gathered resource can be doubled with resource spirits. */
interface ResourceSpiritProvider {
    /** How many spirits one extra resource costs. */
    val spiritsRequired: Int

    /** The resource that is gathered. */
    val resourceItem: ItemLike
}
