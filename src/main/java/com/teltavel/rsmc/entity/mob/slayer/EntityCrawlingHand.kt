/*
 * Crawling hand mob, animated from the "crawling_hand" set, with stats supplied by its companion
 * object.
 */
package com.teltavel.rsmc.entity.mob.slayer

import com.teltavel.rsmc.entity.mob.AnimatedMonster
import com.teltavel.rsmc.entity.mob.AttributeCreator
import com.teltavel.rsmc.entity.mob.monsterAttributes
import net.minecraft.world.entity.EntityType
import net.minecraft.world.level.Level

/** The crawling hand, a weak slayer monster. */
class EntityCrawlingHand(type: EntityType<EntityCrawlingHand>, world: Level) : AnimatedMonster(type, world, "crawling_hand") {
    /**
     * 160 health, 0.25 speed and only 2 melee damage; follow range 24.
     */
    companion object : AttributeCreator by monsterAttributes(160.0, 0.25, 2.0)
}
