/*
 * Registers the abyssal walker's mob variant by setting up a builder with skill and bonus
 * closures, the walker's basic drops and a medium clue drop, then storing the built variant in the
 * builtin map.
 */
package com.teltavel.rsmc.plugins.builtin.mobs.abyss

import com.teltavel.rsmc.library.entity.EntityLibrary
import com.teltavel.rsmc.mobvariant.MobVariants
import com.teltavel.rsmc.plugins.api.data.PluginLoadingContext
import com.teltavel.rsmc.plugins.builtin.mobs.basicDrops

object AbyssalWalkerSetupClosure : (MobVariants, PluginLoadingContext) -> Unit {
    override fun invoke(builtin: MobVariants, it: PluginLoadingContext) {
        val type = EntityLibrary.abyssalWalker.entityType.get()
        // The `!!` throws if the entity type has no registry name, so registration fails rather
        // than storing a null key.
        val name = type.registryName!!.m_135815_()

        val builder = MobVariants.Builder()
        builder.skills(AbyssalWalkerSetupClosure1x1x1)
        builder.bonuses(AbyssalWalkerSetupClosure1x1x2)
        builder.basicDrops(AbyssalWalker.drops)
        builder.drop("clue.medium")
        // Builds the variant for this single entity type, after all builder settings are applied.
        val variant = builder.getVariant(listOf(type))

        builtin[name] = variant
    }
}
