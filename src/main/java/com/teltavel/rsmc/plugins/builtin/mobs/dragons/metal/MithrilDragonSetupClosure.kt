/*
 * Registers the mithril dragon mob variant, named by the entity's registry path, with skill levels
 * set through asdm(268) and Constitution 254, metal-dragon drops from MithrilDragon.drops and an
 * elite clue drop.
 */
package com.teltavel.rsmc.plugins.builtin.mobs.dragons.metal

import com.teltavel.rsmc.library.entity.EntityLibrary
import com.teltavel.rsmc.mobvariant.MobVariants
import com.teltavel.rsmc.plugins.api.data.PluginLoadingContext
import com.teltavel.rsmc.plugins.builtin.mobs.asdm
import com.teltavel.rsmc.plugins.builtin.mobs.setMetalDragon
import com.teltavel.rsmc.skill.Skills

object MithrilDragonSetupClosure : (MobVariants, PluginLoadingContext) -> Unit {
    /**
     * The loading context is not used here.
     */
    override fun invoke(variants: MobVariants, context: PluginLoadingContext) {
        val entityType = EntityLibrary.MetalDragons.mithril.entityType.get()
        // The variant is registered under the entity's registry path
        val name = entityType.registryName!!.path
        val builder = MobVariants.Builder().also {
            it.skills {
                asdm(268)
                plusAssign(Skills.CONSTITUTION, 254)
            }
            it.setMetalDragon(MithrilDragon.drops)
            it.drop("clue.elite")
        }
        // The variant is bound only to the mithril dragon entity type, so no other metal dragon
        // gets these settings.
        variants[name] = builder.getVariant(listOf(entityType))
    }
}
