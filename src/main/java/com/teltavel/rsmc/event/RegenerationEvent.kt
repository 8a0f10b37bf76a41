package com.teltavel.rsmc.event

import com.teltavel.rsmc.util.Memo
import net.minecraft.world.entity.LivingEntity
import net.minecraftforge.event.entity.living.LivingEvent

/**
 * Posted when a point pool of [entity] regenerates (positive [amount]) or drains (negative [amount]);
 * [amount] scales the base change of the pool, its sign tells the direction.
 */
class RegenerationEvent(
    entity: LivingEntity,
    val target: Target,
    val amount: Memo<Double>
) : LivingEvent(entity) {
    enum class Target {
        HEALTH,
        SPECIAL,
        STAMINA,
    }
}
