/*
 * Spell script that applies its stored TeleportData to a struck LivingEntity passing the m_6047_
 * check and otherwise messages the caster. CODEC reads and writes the script as that single value.
 */
package com.teltavel.rsmc.plugins.builtin.spells.standard.scripts

import com.teltavel.rsmc.codec.singleValue
import com.teltavel.rsmc.item.sendRemoteFailure
import com.teltavel.rsmc.magic.TeleportData
import com.teltavel.rsmc.magic.spell.SpellContext
import com.teltavel.rsmc.magic.spell.SpellScript
import com.teltavel.rsmc.util.text
import com.mojang.serialization.MapCodec
import net.minecraft.world.entity.Entity
import net.minecraft.world.entity.LivingEntity

class TeleportOther(val teleport: TeleportData) : SpellScript {
    companion object {
        /**
         * Builds the script from one TeleportData and reads it back through the teleport property.
         */
        val CODEC: MapCodec<TeleportOther> = singleValue(TeleportData.CODEC, ::TeleportOther, TeleportOther::teleport)
    }

    override fun onImpactEntity(context: SpellContext, target: Entity): Boolean {
        // Only targets that are sneaking accept the teleport
        if (target is LivingEntity && target.m_6047_()) {
            teleport.apply(target)
            return true
        }

        context.caster.sendRemoteFailure(text(target.m_7755_().string + " isn't sneaking, so didn't receive your benefit."))
        // Returns true on this path too, so a refused target still ends the impact as handled.
        return true
    }
}
