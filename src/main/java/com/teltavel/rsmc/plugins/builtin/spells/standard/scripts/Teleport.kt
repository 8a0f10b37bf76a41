/*
 * A spell script that, on cast, applies one fixed TeleportData to the caster and always returns
 * true. Its codec reads that data as the script's single value.
 */
package com.teltavel.rsmc.plugins.builtin.spells.standard.scripts

import com.teltavel.rsmc.codec.singleValue
import com.teltavel.rsmc.magic.TeleportData
import com.teltavel.rsmc.magic.spell.SpellContext
import com.teltavel.rsmc.magic.spell.SpellScript
import com.mojang.serialization.MapCodec

class Teleport(
  val teleport: TeleportData,
) : SpellScript {
  override fun onSpellCast(context: SpellContext): Boolean {
    teleport.apply(context.caster)
    return true
  }

  companion object {
    val CODEC: MapCodec<Teleport> = TeleportData.CODEC.singleValue(::Teleport, Teleport::teleport)
  }
}
