/*
 * Makes a Verac wight from EntityWight with ItemLibrary.barrows.verac; it registers only a
 * PriorityAttackGoal at priority 2 and, unlike EntityKaril, sets no ammo.
 */
package com.teltavel.rsmc.entity.mob.barrows

import com.teltavel.rsmc.entity.ai.PriorityAttackGoal
import com.teltavel.rsmc.library.item.ItemLibrary
import net.minecraft.world.entity.EntityType
import net.minecraft.world.level.Level

class EntityVerac(type: EntityType<EntityVerac>, world: Level) : EntityWight(type, world, ItemLibrary.barrows.verac) {

    override fun registerAttackGoal() {
        f_21345_.m_25352_(2, PriorityAttackGoal(this, 1.0, 16.0))
    }
}
