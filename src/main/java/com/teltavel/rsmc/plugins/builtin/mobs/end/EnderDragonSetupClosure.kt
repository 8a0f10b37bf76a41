/*
 * Registers the ender dragon's mob variant: a builder gets skills, equipment bonuses and the basic
 * drop tables named by EnderDragon.drops, and is then turned into a variant for that entity type.
 */
package com.teltavel.rsmc.plugins.builtin.mobs.end

import com.teltavel.rsmc.mobvariant.MobVariants
import com.teltavel.rsmc.plugins.api.data.PluginLoadingContext
import com.teltavel.rsmc.plugins.builtin.mobs.basicDrops
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStats
import net.minecraft.world.entity.EntityType

internal object EnderDragonSetupClosure : Function2<MobVariants, PluginLoadingContext, Unit> {
  override fun invoke(variants: MobVariants, context: PluginLoadingContext) {
    // The key is the path part of the entity's registry name, and the !! throws if that name is
    // null.
    variants.set(EntityType.ENDER_DRAGON.registryName!!.path, MobVariants.Builder().also { b ->
      b.skills(EnderDragonSetupClosure1x1x1x1(Skills))
      b.bonuses(EnderDragonSetupClosure1x1x2x1(EquipmentStats))
      basicDrops(b, EnderDragon.drops)
    }.getVariant(listOf(EntityType.ENDER_DRAGON)))
  }
}
