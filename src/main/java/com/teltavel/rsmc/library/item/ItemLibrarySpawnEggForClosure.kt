/*
 * Builds a Forge spawn egg in the special tab for the given mob type; the pair supplies the first
 * and second egg colours.
 */
package com.teltavel.rsmc.library.item

import com.teltavel.rsmc.library.itemgroup.ItemGroups
import net.minecraft.world.entity.EntityType
import net.minecraft.world.entity.Mob
import net.minecraftforge.common.ForgeSpawnEggItem

/**
 * The type is held as a supplier, so the entity type can be registered after this egg is created.
 */
internal class ItemLibrarySpawnEggForClosure(
    private val type: () -> EntityType<out Mob>,
    private val colors: Pair<Int, Int>
) : () -> ForgeSpawnEggItem {
    override fun invoke() = ForgeSpawnEggItem(type, colors.first, colors.second, ItemGroups.special.props)
}
