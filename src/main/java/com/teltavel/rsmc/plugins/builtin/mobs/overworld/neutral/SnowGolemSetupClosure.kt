/*
 * Registers a mob variant for one entity type, stored under an id taken from that type's registry
 * name. A new builder gets the snow golem's skills and basic drops before the variant is built for
 * that single type.
 */
package com.teltavel.rsmc.plugins.builtin.mobs.overworld.neutral

import com.teltavel.rsmc.mobvariant.MobVariants
import com.teltavel.rsmc.plugins.api.data.PluginLoadingContext
import com.teltavel.rsmc.plugins.builtin.mobs.basicDrops
import com.teltavel.rsmc.skill.Skills

import net.minecraft.world.entity.EntityType

internal object SnowGolemSetupClosure : (MobVariants, PluginLoadingContext) -> Unit {
    override fun invoke(variants: MobVariants, context: PluginLoadingContext) {
        val entityType = EntityType.f_20528_
        // The !! throws on a missing registry name before the builder is created.
        val id = entityType.registryName!!.m_135815_()

        val builder = MobVariants.Builder()
        builder.skills(SnowGolemSetupClosure1x1x1x1(Skills))
        // Unlike the panda closure, no melee type or extra drop is set here.
        builder.basicDrops(SnowGolem.drops)

        variants[id] = builder.getVariant(
            listOf(entityType)
        )
    }
}
