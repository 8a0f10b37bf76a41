/*
 * Registers the adamant dragon as a mob variant. It reads the entity type from the library and
 * derives a key from its registry name. It then configures a MobVariants.Builder with skill
 * levels, equipment bonuses, dragon drops and an elite clue drop, and stores the built variant
 * under that key.
 */
package com.teltavel.rsmc.plugins.builtin.mobs.dragons.metal

import com.teltavel.rsmc.library.entity.EntityLibrary
import com.teltavel.rsmc.mobvariant.MobVariants
import com.teltavel.rsmc.plugins.api.data.PluginLoadingContext
import com.teltavel.rsmc.plugins.builtin.mobs.asdm
import com.teltavel.rsmc.plugins.builtin.mobs.setDragon
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStats

internal object AdamantDragonSetupClosure : (MobVariants, PluginLoadingContext) -> Unit {
    override fun invoke(mobVariants: MobVariants, context: PluginLoadingContext) {
        val entity = EntityLibrary.MetalDragons.adamant.entityType.get()
        // The `!!` throws if the entity type has no registry name, which stops this setup before
        // anything is stored.
        val key = entity.registryName!!.m_135815_()
        val builder = MobVariants.Builder()
        builder.skills {
            asdm(this, 280)
            Skills.CONSTITUTION += 295
        }
        builder.bonuses(AdamantDragonSetupClosure1x1x2x1(EquipmentStats))
        builder.setDragon(AdamantDragon.drops)
        builder.drop("clue.elite")
        mobVariants[key] = builder.getVariant(listOf(entity))
    }
}
