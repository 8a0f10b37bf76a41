/*
 * Function object that builds an arrow-firing projectile launcher from the given item properties.
 */
package com.teltavel.rsmc.library.item.kits

import com.teltavel.rsmc.item.ItemProjectileLauncher
import com.teltavel.rsmc.item.ProjectileType
import com.teltavel.rsmc.skill.combat.AttackTimes
import net.minecraft.world.item.Item

internal object ThirdAgeItemsRangedBowClosure2 : (Item.Properties) -> ItemProjectileLauncher {
    /**
     * AttackTimes::SHORTBOW is passed as a function reference, so it is not called here.
     */
    override fun invoke(p1: Item.Properties) = ItemProjectileLauncher(p1, ProjectileType.ARROW, 3.0f, AttackTimes::SHORTBOW)
}
