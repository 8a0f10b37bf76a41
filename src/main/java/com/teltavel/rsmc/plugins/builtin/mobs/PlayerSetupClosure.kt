/*
 * Registers one mob variant for the entity type in EntityType.f_20532_. The builder gets skills
 * from PlayerSetupClosure1x1x1, no melee type and the Barrows plugin script, and the result is
 * stored in variants under the path of the type's registry name.
 */
package com.teltavel.rsmc.plugins.builtin.mobs

import com.teltavel.rsmc.mobvariant.MobVariants
import com.teltavel.rsmc.plugins.api.data.PluginLoadingContext
import com.teltavel.rsmc.plugins.builtin.barrows.BarrowsBuiltin
import net.minecraft.world.entity.EntityType

object PlayerSetupClosure : (MobVariants, PluginLoadingContext) -> Unit {

    override fun invoke(variants: MobVariants, context: PluginLoadingContext) {
        val type = EntityType.f_20532_
        // The !! throws if the type has no registry name, so nothing is stored in that case.
        val path = type.registryName!!.m_135815_()

        val builder = MobVariants.Builder().apply {
            skills(PlayerSetupClosure1x1x1)
            meleeType = null

            scripts.add(BarrowsBuiltin.pluginScript)
        }

        variants.set(path, builder.getVariant(listOf(type)))
    }

}
