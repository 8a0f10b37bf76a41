/*
 * Registers a mob variant for EntityType.f_20513_ with skills and bonuses, steel gear, ranged
 * combat and Pillager.drops. It follows the same steps as the evoker setup but arms the mob with a
 * crossbow and ammo instead of a staff.
 */
package com.teltavel.rsmc.plugins.builtin.mobs.overworld.hostile.illager

import com.teltavel.rsmc.item.stack
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.mobvariant.MobVariants
import com.teltavel.rsmc.plugins.api.data.PluginLoadingContext
import com.teltavel.rsmc.plugins.builtin.mobs.basicDrops
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.combat.CombatType
import com.teltavel.rsmc.skill.combat.SnapshotSlot

import net.minecraft.world.entity.EntityType

internal object PillagerSetupClosure : (MobVariants, PluginLoadingContext) -> Unit {
    override fun invoke(variants: MobVariants, context: PluginLoadingContext) {
        with(variants) {
            EntityType.f_20513_ {
                skills(PillagerSetupClosure1x1x1x1(Skills))
                bonuses(PillagerSetupClosure1x1x2)
                // One steel reference feeds both slots, so the strung crossbow and the bolts in
                // the ammo slot always share a metal.
                val m = ItemLibrary.metal.steel
                equipment {
                    SnapshotSlot.MAINHAND += m.crossbow.strung.stack()
                    SnapshotSlot.AMMO += m.bolt.stack()
                }
                uses(CombatType.RANGED)
                basicDrops(Pillager.drops)
            }
        }
    }
}
