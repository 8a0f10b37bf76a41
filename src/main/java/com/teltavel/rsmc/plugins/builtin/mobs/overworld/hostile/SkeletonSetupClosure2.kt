/*
 * Builds the "skeleton" mob variant for two entity types and stores it in the variant registry
 * under that name. A MobVariants.Builder is set up inside apply, with skills and bonuses from
 * helper closures, slash melee, three equipped item stacks, basic drops from Skeleton.drops, a
 * talisman and an easy clue drop. getVariant then turns the builder into a variant bound to the
 * entity list. The loading context is not used.
 */
package com.teltavel.rsmc.plugins.builtin.mobs.overworld.hostile

import com.teltavel.rsmc.item.stack
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.mobvariant.MobVariants
import com.teltavel.rsmc.plugins.api.data.PluginLoadingContext
import com.teltavel.rsmc.plugins.builtin.mobs.basicDrops
import com.teltavel.rsmc.plugins.builtin.mobs.talisman
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.combat.SnapshotSlot
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStats
import com.teltavel.rsmc.skill.combat.equipment.bonus.MeleeType
import net.minecraft.world.entity.EntityType

internal object SkeletonSetupClosure2: (MobVariants, PluginLoadingContext) -> Unit {
    override fun invoke(variants: MobVariants, context: PluginLoadingContext) {
        val name = "skeleton"

        val entities = listOf(
            EntityType.f_20524_,
            EntityType.f_20481_
        )

        // Every setting in the apply block is made before getVariant runs, so the stored variant
        // carries all of them.
        val variant = MobVariants.Builder().apply {
            skills(SkeletonSetupClosure2x1x1x1(Skills))
            bonuses(SkeletonSetupClosure2x1x2x1(EquipmentStats))
            meleeType = MeleeType.SLASH
            // Each slot gets one item stack: iron bolts as ammo, a strung iron crossbow in the
            // main hand and a buckler in the off hand.
            equipment {
                plusAssign(SnapshotSlot.AMMO, ItemLibrary.metal.iron.bolt.stack())
                plusAssign(SnapshotSlot.MAINHAND, ItemLibrary.metal.iron.crossbow.strung.stack())
                plusAssign(SnapshotSlot.OFFHAND, ItemLibrary.leather.polar.buckler.stack())
            }
            basicDrops(Skeleton.drops)
            talisman()
            drop("clue.easy")
        }.getVariant(entities)

        variants[name] = variant
    }
}
