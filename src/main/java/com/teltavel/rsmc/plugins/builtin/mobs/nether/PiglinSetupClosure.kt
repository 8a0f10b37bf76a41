/*
 * Adds the piglin to the given MobVariants, built with skills, its basic drops and a "clue.hard"
 * drop.
 */
package com.teltavel.rsmc.plugins.builtin.mobs.nether

import com.teltavel.rsmc.mobvariant.MobVariants
import com.teltavel.rsmc.plugins.api.data.PluginLoadingContext
import com.teltavel.rsmc.plugins.builtin.mobs.basicDrops
import com.teltavel.rsmc.skill.Skills
import net.minecraft.world.entity.EntityType

internal object PiglinSetupClosure : (MobVariants, PluginLoadingContext) -> Unit {
  override fun invoke(builtin: MobVariants, it: PluginLoadingContext) {
    val entityType = EntityType.PIGLIN
    // Only the path of the registry name is the key, so the namespace is dropped; !! throws if the
    // name is null.
    val name = entityType.registryName!!.path
    val builder = MobVariants.Builder().apply {
      skills(PiglinSetupClosure1x1x1x1(Skills))
      basicDrops(Piglin.drops)
      drop("clue.hard")
    }
    builtin[name] = builder.getVariant(listOf(entityType))
  }
}
