/*
 * Spell script that moves the caster to a fixed point inside a dimension keyed by the caster's
 * UUID. Casting returns false, leaving the caster in place, when no server can be found or that
 * dimension does not exist yet. In the second case the caster is also told why.
 */
package com.teltavel.rsmc.plugins.builtin.spells.standard.scripts

import com.teltavel.rsmc.item.sendRemoteFailure
import com.teltavel.rsmc.magic.spell.SpellContext
import com.teltavel.rsmc.magic.spell.SpellScript
import com.teltavel.rsmc.scripting.setLocationWithAngle
import com.teltavel.rsmc.util.text
import com.teltavel.rsmc.world.DynamicDimensionHelper
import com.teltavel.rsmc.world.poh.POHDimensionData
import net.minecraft.client.Minecraft
import net.minecraft.server.MinecraftServer
import net.minecraft.world.phys.Vec3
import java.util.UUID

class TeleportPOH : SpellScript {
    companion object {
        /**
         * Arrival point, centred on block column 0,0 at height 66, used for every caster's
         * dimension.
         */
        private val spawn = Vec3(0.5, 66.0, 0.5)
    }

    override fun onSpellCast(context: SpellContext): Boolean {
        // Falls back to the integrated server when the level has none
        val server: MinecraftServer = context.world.m_142572_()
            ?: Minecraft.m_91087_().m_91092_()
            ?: return false

        val uuid: UUID = context.caster.m_142081_()
        val pohId = POHDimensionData.getLevelKey(uuid)

        // The key is computed for any UUID, so existence must be checked before teleporting.
        if (!DynamicDimensionHelper.levelExists(server, pohId)) {
            context.caster.sendRemoteFailure(text("Looks like you don't have a POH yet!"))
            return false
        }

        setLocationWithAngle(context.caster, spawn, pohId)
        return true
    }
}
