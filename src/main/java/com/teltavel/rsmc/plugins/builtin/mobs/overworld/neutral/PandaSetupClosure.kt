/*
 * Registers a mob variant for one entity type, stored under an id taken from that type's registry
 * name. A new builder gets skills, a slash melee type, the panda's basic drops and one extra drop,
 * and then produces the variant.
 */
package com.teltavel.rsmc.plugins.builtin.mobs.overworld.neutral

import com.teltavel.rsmc.mobvariant.MobVariants
import com.teltavel.rsmc.plugins.api.data.PluginLoadingContext
import com.teltavel.rsmc.plugins.builtin.mobs.basicDrops
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.combat.equipment.bonus.MeleeType

import net.minecraft.world.entity.EntityType

internal object PandaSetupClosure : (MobVariants, PluginLoadingContext) -> Unit {
    override fun invoke(variants: MobVariants, context: PluginLoadingContext) {
        val entityType = EntityType.f_20507_
        // The !! throws if the entity type has no registry name, so nothing is stored in variants.
        val id = entityType.registryName!!.m_135815_()

        val builder = MobVariants.Builder()
        builder.skills(PandaSetupClosure1x1x1x1(Skills))
        builder.meleeType = MeleeType.SLASH
        builder.basicDrops(Panda.drops)
        // The with block makes the builder the receiver, so the string key is recorded on this
        // builder.
        with(builder) { "clue.easy".drop() }

        variants[id] = builder.getVariant(
            listOf(entityType)
        )
    }
}
