/*
 * Registers the steel dragon's mob variant by building its skill levels, the metal-dragon drop
 * setup from SteelDragon.drops and an elite clue drop, then storing the variant in the given
 * MobVariants under the entity type's registry path.
 */
package com.teltavel.rsmc.plugins.builtin.mobs.dragons.metal

import com.teltavel.rsmc.library.entity.EntityLibrary
import com.teltavel.rsmc.mobvariant.MobVariants
import com.teltavel.rsmc.plugins.api.data.PluginLoadingContext
import com.teltavel.rsmc.plugins.builtin.mobs.asdm
import com.teltavel.rsmc.plugins.builtin.mobs.setMetalDragon
import com.teltavel.rsmc.skill.Skills

internal object SteelDragonSetupClosure: (MobVariants, PluginLoadingContext) -> Unit {
    override fun invoke(builtin: MobVariants, it: PluginLoadingContext) {
        val type = EntityLibrary.MetalDragons.steel.entityType.get()
        // The `!!` throws if the entity type has no registry name, so this must run only after the
        // type is registered.
        val key = type.registryName!!.path
        val builder = MobVariants.Builder()
        builder.skills {
            asdm(215)
            plusAssign(Skills.CONSTITUTION, 210)
        }
        builder.setMetalDragon(SteelDragon.drops)
        builder.drop("clue.elite")
        builtin[key] = builder.getVariant(listOf(type))
    }
}
