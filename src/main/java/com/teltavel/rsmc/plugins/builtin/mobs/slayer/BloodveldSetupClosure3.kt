/*
 * Registers the bloodveld mob variant during plugin loading, configuring a builder with skills,
 * slash melee, basic drops from the Bloodveld drop data, a talisman and a hard clue drop. The
 * builder then turns that into a variant bound to the bloodveld entity type.
 */
package com.teltavel.rsmc.plugins.builtin.mobs.slayer

import com.teltavel.rsmc.library.entity.EntityLibrary
import com.teltavel.rsmc.mobvariant.MobVariants
import com.teltavel.rsmc.plugins.api.data.PluginLoadingContext
import com.teltavel.rsmc.plugins.builtin.mobs.basicDrops
import com.teltavel.rsmc.plugins.builtin.mobs.talisman
import com.teltavel.rsmc.skill.combat.equipment.bonus.MeleeType

internal object BloodveldSetupClosure3 : (MobVariants, PluginLoadingContext) -> Unit {
    override fun invoke(builtin: MobVariants, context: PluginLoadingContext) {
        // This one entity type supplies the variant's key and is also the only type passed to
        // getVariant.
        val entityType = EntityLibrary.bloodveld.entityType.get()
        // Variant is registered under the entity's registry path
        builtin[entityType.registryName!!.path] = MobVariants.Builder().apply {
            skills(BloodveldSetupClosure3x1x1)
            meleeType = MeleeType.SLASH
            basicDrops(this, Bloodveld.drops)
            talisman(this)
            drop("clue.hard")
        }.getVariant(listOf(entityType))
    }
}
