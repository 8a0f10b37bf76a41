/*
 * Builds a mob variant for one entity type and stores it in the shared MobVariants registry, keyed
 * by that type's registry path. A fresh builder collects skills, equipment bonuses, the basic
 * drops held in Bat.drops and a clue drop, and getVariant runs last, after every setting is made.
 */
package com.teltavel.rsmc.plugins.builtin.mobs.overworld.passive

import com.teltavel.rsmc.mobvariant.MobVariants
import com.teltavel.rsmc.plugins.api.data.PluginLoadingContext
import com.teltavel.rsmc.plugins.builtin.mobs.basicDrops
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStats
import net.minecraft.world.entity.EntityType

internal object BatSetupClosure : (MobVariants, PluginLoadingContext) -> Unit {
    override fun invoke(variants: MobVariants, context: PluginLoadingContext) {
        // This one type supplies both the registry key and the variant's entity list, so the two
        // always match.
        val type = EntityType.f_20549_
        // The variant is registered under the entity's registry path
        val name = type.registryName!!.m_135815_()
        val builder = MobVariants.Builder()

        builder.skills(BatSetupClosure1x1x1x1(Skills))
        builder.bonuses(BatSetupClosure1x1x2x1(EquipmentStats))
        builder.basicDrops(Bat.drops)

        builder.drop("clue.easy")
        variants.set(name, builder.getVariant(listOf(type)))
    }
}
