/*
 * Builds a mob variant for one entity type and stores it in MobVariants under the type's registry
 * path. It follows the bat pattern but sets no equipment bonuses and adds "clue.beginner" as its
 * clue drop.
 */
package com.teltavel.rsmc.plugins.builtin.mobs.overworld.passive

import com.teltavel.rsmc.mobvariant.MobVariants
import com.teltavel.rsmc.plugins.api.data.PluginLoadingContext
import com.teltavel.rsmc.plugins.builtin.mobs.basicDrops
import com.teltavel.rsmc.skill.Skills
import net.minecraft.world.entity.EntityType

internal object ChickenSetupClosure2 : (MobVariants, PluginLoadingContext) -> Unit {
    override fun invoke(variants: MobVariants, context: PluginLoadingContext) {
        // This one type supplies both the registry key and the variant's entity list, so the two
        // stay in step.
        val type = EntityType.f_20555_
        // The variant is registered under the entity's registry path
        val name = type.registryName!!.m_135815_()
        val builder = MobVariants.Builder()

        builder.skills(ChickenSetupClosure2x1x1x1(Skills))
        builder.basicDrops(Chicken.drops)

        builder.drop("clue.beginner")
        variants.set(name, builder.getVariant(listOf(type)))
    }
}
