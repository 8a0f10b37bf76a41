package com.teltavel.rsmc.event

import com.teltavel.rsmc.droptable.Drop
import com.teltavel.rsmc.droptable.DropTableContext
import com.teltavel.rsmc.util.Weighted
import net.minecraft.world.entity.LivingEntity
import net.minecraftforge.event.entity.living.LivingEvent

/** Posted with the drops a table may roll for [context]; listeners may remove or add entries of [drops]. */
class GroomDropsEvent(
    attacker: LivingEntity,
    val context: DropTableContext,
    val drops: MutableList<Weighted<Drop>>
) : LivingEvent(attacker)
