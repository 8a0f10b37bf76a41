/*
 * Registers the abyssal guardian's mob variant under the m_135815_ part of its registry name. The
 * builder gets skills and bonuses from the 1x1x1 and 1x1x2 objects, stab melee, AbyssalGuardian's
 * basic drops and a clue.medium drop. getVariant then binds it to this single entity type.
 */
package com.teltavel.rsmc.plugins.builtin.mobs.abyss

import com.teltavel.rsmc.library.entity.EntityLibrary
import com.teltavel.rsmc.mobvariant.MobVariants
import com.teltavel.rsmc.plugins.api.data.PluginLoadingContext
import com.teltavel.rsmc.plugins.builtin.mobs.basicDrops
import com.teltavel.rsmc.skill.combat.equipment.bonus.MeleeType

object AbyssalGuardianSetupClosure : (MobVariants, PluginLoadingContext) -> Unit {
    override fun invoke(variants: MobVariants, loadingContext: PluginLoadingContext) {
        val entityType = EntityLibrary.abyssalGuardian.entityType.get()
        // The !! throws if the entity type has no registry name.
        variants[entityType.registryName!!.m_135815_()] = MobVariants.Builder().apply {
            skills(AbyssalGuardianSetupClosure1x1x1)
            bonuses(AbyssalGuardianSetupClosure1x1x2)
            meleeType = MeleeType.STAB
            basicDrops(AbyssalGuardian.drops)
            drop("clue.medium")
        }.getVariant(listOf(entityType))
    }
}
