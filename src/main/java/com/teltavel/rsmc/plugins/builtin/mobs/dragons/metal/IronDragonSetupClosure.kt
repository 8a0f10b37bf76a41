/*
 * Builds the iron metal dragon's mob variant and stores it in the shared variants collection. The
 * key is the path of the entity type's registry name. The variant carries skill levels, metal
 * dragon drops from IronDragon.drops and an elite clue drop.
 */
package com.teltavel.rsmc.plugins.builtin.mobs.dragons.metal

import com.teltavel.rsmc.library.entity.EntityLibrary
import com.teltavel.rsmc.mobvariant.MobVariants
import com.teltavel.rsmc.plugins.api.data.PluginLoadingContext
import com.teltavel.rsmc.plugins.builtin.mobs.asdm
import com.teltavel.rsmc.plugins.builtin.mobs.setMetalDragon
import com.teltavel.rsmc.skill.Skills

object IronDragonSetupClosure: (MobVariants, PluginLoadingContext) -> Unit {
    override fun invoke(variants: MobVariants, it: PluginLoadingContext) {
        val type = EntityLibrary.MetalDragons.iron.entityType.get()
        // The non-null assertion throws if the entity type has no registry name, so registration
        // must come first.
        val key = type.registryName!!.path
        val variant = MobVariants.Builder().run {
            skills {
                asdm(165)
                plusAssign(Skills.CONSTITUTION, 165)
            }
            setMetalDragon(IronDragon.drops)
            drop("clue.elite")
            // The run block's last expression is its result, so the variant built for this single
            // entity type is what gets stored.
            getVariant(listOf(type))
        }
        variants[key] = variant
    }
}
