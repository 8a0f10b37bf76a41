/*
 * Registers one mob variant in the builtin MobVariants table, keyed by a string derived from an
 * entity type's registry name. A MobVariants.Builder is configured inside apply with skills, a
 * slash melee style, a full set of iron equipment and its drops. getVariant is called last with
 * the same entity type, so every setting has to be made before it.
 */
package com.teltavel.rsmc.plugins.builtin.mobs.nether

import com.teltavel.rsmc.item.stack
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.mobvariant.MobVariants
import com.teltavel.rsmc.plugins.api.data.PluginLoadingContext
import com.teltavel.rsmc.plugins.builtin.mobs.basicDrops
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.combat.SnapshotSlot
import com.teltavel.rsmc.skill.combat.equipment.bonus.MeleeType
import net.minecraft.world.entity.EntityType

internal object ZombiePiglinSetupClosure : (MobVariants, PluginLoadingContext) -> Unit {
    override fun invoke(builtin: MobVariants, context: PluginLoadingContext) {
        val variants = builtin
        // The !! throws a NullPointerException if this entity type has no registry name.
        variants.set(
            EntityType.f_20531_.registryName!!.m_135815_(),
            MobVariants.Builder().apply {
                skills(ZombiePiglinSetupClosure1x1x1x1(Skills))
                meleeType = MeleeType.SLASH
                // Scoping to the iron tier means boots, platelegs, chainmail, helmet, claw and
                // defender below all come from that one tier.
                with(ItemLibrary.metal.iron) {
                    equipment {
                        plusAssign(SnapshotSlot.FEET, boots.stack())
                        plusAssign(SnapshotSlot.LEGS, platelegs.stack())
                        plusAssign(SnapshotSlot.CHEST, chainmail.stack())
                        plusAssign(SnapshotSlot.HEAD, helmet.stack())
                        plusAssign(SnapshotSlot.MAINHAND, claw.stack())
                        plusAssign(SnapshotSlot.OFFHAND, defender.stack())
                    }
                }
                // The shared drop tables come first, and the hard clue is then added by name on
                // top of them.
                basicDrops(ZombiePiglin.drops)
                drop("clue.hard")
            }.getVariant(listOf(EntityType.f_20531_))
        )
    }
}
