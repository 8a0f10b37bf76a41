/*
 * Base for combat events: the Forge living event fires for the pair's own entity, and the opposing
 * snapshot and its live entity are exposed as other.
 */
package com.teltavel.rsmc.event.combat

import com.teltavel.rsmc.combat.EntityPair
import com.teltavel.rsmc.combat.EntitySnapshot
import net.minecraft.world.entity.LivingEntity
import net.minecraftforge.event.entity.living.LivingEvent

abstract class CombatEvent(entities: EntityPair<EntitySnapshot>, val details: CombatEventDetails) :
    LivingEvent(entities.entity.entity) {
    val snapshot = entities.entity

    val otherSnapshot = entities.other

    val other: LivingEntity = otherSnapshot.entity

    /**
     * Final, so subclasses always resolve getEntity to entityLiving.
     */
    @Deprecated("", ReplaceWith("entityLiving"))
    final override fun getEntity(): LivingEntity = entityLiving
}
