/*
 * Registers the gargoyle's mob variant in the builtin MobVariants. It is keyed by the path of the
 * gargoyle entity type's registry name and configured with slash melee, basic drops, a talisman
 * and a hard clue drop.
 */
package com.teltavel.rsmc.plugins.builtin.mobs.slayer

import com.teltavel.rsmc.library.entity.EntityLibrary
import com.teltavel.rsmc.mobvariant.MobVariants
import com.teltavel.rsmc.plugins.api.data.PluginLoadingContext
import com.teltavel.rsmc.plugins.builtin.mobs.basicDrops
import com.teltavel.rsmc.plugins.builtin.mobs.talisman
import com.teltavel.rsmc.skill.combat.equipment.bonus.MeleeType

val GargoyleSetupClosure3 = { builtin: MobVariants, _: PluginLoadingContext ->
    val type = EntityLibrary.gargoyle.entityType.get()
    val path = type.registryName!!.m_135815_()

    builtin[path] = MobVariants.Builder().apply {
        skills(GargoyleSetupClosure3x1x1)
        meleeType = MeleeType.SLASH
        basicDrops(Gargoyle.drops)
        talisman()
        drop("clue.hard")
    }.getVariant(listOf(type))
}
