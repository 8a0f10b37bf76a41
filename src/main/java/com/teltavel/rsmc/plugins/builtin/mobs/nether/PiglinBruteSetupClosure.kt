/*
 * Registers one melee mob variant for the entity type in EntityType.f_20512_. The builder gets
 * skills built from Skills, the SLASH melee type, mithril armour and a mithril greatsword, the
 * basic drops from PiglinBrute.drops and a "clue.hard" drop. The finished variant is stored under
 * the path of the type's registry name, as in the other mob setups.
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

object PiglinBruteSetupClosure : (MobVariants, PluginLoadingContext) -> Unit {

    override fun invoke(variants: MobVariants, context: PluginLoadingContext) {
        val type = EntityType.f_20512_
        val path = type.registryName!!.m_135815_()

        val builder = MobVariants.Builder().apply {
            // The skills come from PiglinBruteSetupClosure1x1x1x1, which is given the Skills
            // object.
            skills(PiglinBruteSetupClosure1x1x1x1(Skills))

            meleeType = MeleeType.SLASH

            val mithril = ItemLibrary.metal.mithril
            // Each += puts an item stack on the named slot; the feet, legs and head slots take the
            // three mithril armour pieces.
            equipment {
                SnapshotSlot.FEET += mithril.boots.stack()
                SnapshotSlot.LEGS += mithril.platelegs.stack()
                SnapshotSlot.HEAD += mithril.helmet.stack()

                // This is the same mithril set as the local mithril above, reached here through
                // the full ItemLibrary path.
                SnapshotSlot.MAINHAND += ItemLibrary.metal.mithril.greatsword.stack()
            }

            basicDrops(PiglinBrute.drops)
            // The "clue.hard" drop is added after the basic drops.
            drop("clue.hard")
        }

        variants.set(path, builder.getVariant(listOf(type)))
    }

}
