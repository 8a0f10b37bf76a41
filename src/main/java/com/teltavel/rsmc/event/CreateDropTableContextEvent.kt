package com.teltavel.rsmc.event

import com.teltavel.rsmc.droptable.DropSource
import net.minecraft.world.entity.LivingEntity
import net.minecraftforge.event.entity.living.LivingEvent

/** Posted when a drop table context is created for [entity]; listeners may raise the [luck] it rolls with. */
class CreateDropTableContextEvent(
    entity: LivingEntity,
    val source: DropSource,
    var luck: Float
) : LivingEvent(entity)
