/*
 * Builds one mob variant for EntityType.f_20520_ and stores it in MobVariants under the path part
 * of that entity's registry name. The companion closures SheepSetupClosure2x1x1x1 and
 * SheepSetupClosure2x1x1x2, each applied to Skills, supply the variant's skills and bonuses. Its
 * drops come from Sheep.drops plus a "clue.beginner" entry.
 */
package com.teltavel.rsmc.plugins.builtin.mobs.overworld.passive

import com.teltavel.rsmc.mobvariant.MobVariants
import com.teltavel.rsmc.plugins.api.data.PluginLoadingContext
import com.teltavel.rsmc.plugins.builtin.mobs.basicDrops
import com.teltavel.rsmc.skill.Skills
import net.minecraft.world.entity.EntityType

internal object SheepSetupClosure2 : (MobVariants, PluginLoadingContext) -> Unit {
    override fun invoke(variants: MobVariants, ctx: PluginLoadingContext) {
        val entity = EntityType.f_20520_
        // The !! throws NullPointerException when the registry name is null, which ends invoke
        // before anything is stored.
        val id = entity.registryName!!.m_135815_()
        val variant = MobVariants.Builder().apply {
            skills(SheepSetupClosure2x1x1x1(Skills))
            bonuses(SheepSetupClosure2x1x1x2(Skills))
            basicDrops(Sheep.drops)
            drop("clue.beginner")
        }.getVariant(listOf(entity))

        variants[id] = variant
    }
}
