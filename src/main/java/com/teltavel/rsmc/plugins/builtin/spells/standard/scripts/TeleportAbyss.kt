/*
 * Spell script that, on a server-side cast, sends the casting player through AbyssData.teleportTo
 * with the server and the casting world's dimension.
 */
package com.teltavel.rsmc.plugins.builtin.spells.standard.scripts

import com.teltavel.rsmc.magic.spell.SpellContext
import com.teltavel.rsmc.magic.spell.SpellScript
import com.teltavel.rsmc.world.abyss.AbyssData
import net.minecraft.server.level.ServerLevel

class TeleportAbyss : SpellScript {
  override fun onSpellCast(context: SpellContext): Boolean {
    // If the world is not a ServerLevel, or the server or player is missing, the cast returns
    // false before any teleport.
    val level = context.world as? ServerLevel ?: return false
    val server = level.server ?: return false
    val dimension = context.world.dimension()
    val player = context.player ?: return false

    // The spell's result is whatever teleportTo returns.
    return AbyssData.teleportTo(player, server, dimension)
  }
}
