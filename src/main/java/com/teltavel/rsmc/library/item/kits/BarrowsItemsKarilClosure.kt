/*
 * Turns item properties into a projectile launcher that takes bolt rack ammunition, a fixed 2.5F
 * argument and crossbow attack timing.
 */
package com.teltavel.rsmc.library.item.kits

import com.teltavel.rsmc.item.ItemProjectileLauncher
import com.teltavel.rsmc.item.ProjectileType
import com.teltavel.rsmc.skill.combat.AttackTimes
import net.minecraft.world.item.Item

internal object BarrowsItemsKarilClosure : (Item.Properties) -> ItemProjectileLauncher by {
    ItemProjectileLauncher(
        it,
        ProjectileType.BOLT_RACK,
        2.5F,
        AttackTimes::CROSSBOW
    )
}
