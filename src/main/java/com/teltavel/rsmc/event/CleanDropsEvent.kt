package com.teltavel.rsmc.event

import com.teltavel.rsmc.droptable.DropTableContext
import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.item.ItemStack
import net.minecraftforge.event.entity.living.LivingEvent

/** Posted with the rolled drop stacks of [context] before they are handed out; listeners may change [items]. */
class CleanDropsEvent(
    entity: LivingEntity,
    val context: DropTableContext,
    val items: MutableList<ItemStack>
) : LivingEvent(entity)
