/*
 * Builds the rune dragon's mob variant and stores it in the registry under the entity's name. A
 * builder collects skill levels, bonuses, a tertiary drop chance, the dragon drops and a clue drop
 * before the variant is built.
 */
package com.teltavel.rsmc.plugins.builtin.mobs.dragons.metal

import com.teltavel.rsmc.library.entity.EntityLibrary
import com.teltavel.rsmc.mobvariant.MobVariants
import com.teltavel.rsmc.plugins.api.data.PluginLoadingContext
import com.teltavel.rsmc.plugins.builtin.mobs.asdm
import com.teltavel.rsmc.plugins.builtin.mobs.setDragon
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStats

internal object RuneDragonSetupClosure : (MobVariants, PluginLoadingContext) -> Unit {
    override fun invoke(builtin: MobVariants, it: PluginLoadingContext) {
        val entity = EntityLibrary.MetalDragons.rune.entityType.get()

        // The !! throws if the entity has no registry name, so this closure only works once the
        // entity is registered.
        val name = entity.registryName!!.m_135815_()
        val variant = MobVariants.Builder()

        // with(Skills) puts CONSTITUTION in scope, so the skills block can add 330 to it.
        with(Skills) {
            variant.skills {
                asdm(284)
                CONSTITUTION += 330
            }
        }

        variant.bonuses(RuneDragonSetupClosure1x1x2x1(EquipmentStats))

        // The key names the tertiary table filled in RuneDragonSetupClosure3, whose weights also
        // total 29.
        variant.chance("mob.rune_dragon_tertiary", 29f, 20000f)

        variant.setDragon(RuneDragon.drops)

        variant.drop("clue.master")

        builtin[name] = variant.getVariant(listOf(entity))
    }
}
