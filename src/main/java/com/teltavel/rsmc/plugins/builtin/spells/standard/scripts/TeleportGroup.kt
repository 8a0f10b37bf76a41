/*
 * A spell script that, on cast, applies one TeleportData to crouching players near the caster and
 * then to the caster. The codec reads radius with a default of 3.0 and requires the teleport data.
 */
package com.teltavel.rsmc.plugins.builtin.spells.standard.scripts

import com.teltavel.rsmc.codec.fieldOfFor
import com.teltavel.rsmc.codec.mapCodec
import com.teltavel.rsmc.codec.optionalFor
import com.teltavel.rsmc.magic.TeleportData
import com.teltavel.rsmc.magic.spell.SpellContext
import com.teltavel.rsmc.magic.spell.SpellScript
import com.mojang.serialization.Codec
import com.mojang.serialization.MapCodec
import net.minecraft.world.entity.player.Player

class TeleportGroup(
  val radius: Double,
  val teleport: TeleportData,
) : SpellScript {
  override fun onSpellCast(context: SpellContext): Boolean {
    // inflate adds radius to every side of the caster's box, so a radius of 3.0 widens each extent
    // by 6.0.
    val box = context.caster.boundingBox.inflate(radius)
    val players = context.world.getEntitiesOfClass(Player::class.java, box)
    // Only crouching players within the radius are taken along
    players
      .filter { it.isCrouching }
      .forEach(teleport::apply)
    teleport.apply(context.caster)
    return true
  }

  companion object {
    val CODEC: MapCodec<TeleportGroup> = mapCodec {
      it
        .group(
          Codec.DOUBLE.optionalFor(TeleportGroup::radius, 3.0),
          TeleportData.CODEC.fieldOfFor(TeleportGroup::teleport),
        ).apply(it, ::TeleportGroup)
    }
  }
}
