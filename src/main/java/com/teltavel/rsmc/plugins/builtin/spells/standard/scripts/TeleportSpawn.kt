/*
 * Spell script that teleports a ServerPlayer caster to the level and position returned by m_8963_
 * and m_8961_. It returns false for any other caster or when either value is null.
 */
package com.teltavel.rsmc.plugins.builtin.spells.standard.scripts

import com.teltavel.rsmc.magic.spell.SpellContext
import com.teltavel.rsmc.magic.spell.SpellScript
import com.teltavel.rsmc.scripting.setLocationWithAngle
import com.teltavel.rsmc.toVec3
import net.minecraft.server.level.ServerPlayer

class TeleportSpawn : SpellScript {
    override fun onSpellCast(context: SpellContext): Boolean {
        val caster = context.caster
        if (caster !is ServerPlayer) return false

        val respawnLevel = caster.m_8963_() ?: return false
        val pos = caster.m_8961_()?.toVec3() ?: return false

        setLocationWithAngle(caster, pos, respawnLevel)
        return true
    }
}
