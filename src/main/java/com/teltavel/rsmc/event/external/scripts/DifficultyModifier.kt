/*
 * Adds a per-Difficulty Modifier to the scale of RollEvent.Self for entities that are not players.
 * registerEvents binds onRollSelf to the handler, and CODEC reads the whole instance from one map
 * keyed by Difficulty values.
 */
package com.teltavel.rsmc.event.external.scripts

import com.teltavel.rsmc.codec.codec
import com.teltavel.rsmc.codec.singleValue
import com.teltavel.rsmc.event.combat.Modifier
import com.teltavel.rsmc.event.combat.RollEvent
import com.teltavel.rsmc.event.external.EventHandlerScript
import com.teltavel.rsmc.event.external.ScriptEventHandler
import com.mojang.serialization.Codec
import com.mojang.serialization.MapCodec
import net.minecraft.world.Difficulty
import net.minecraft.world.entity.player.Player

class DifficultyModifier(
    private val modifiers: Map<Difficulty, Modifier>
) : EventHandlerScript {
    override fun registerEvents(handler: ScriptEventHandler) {
        handler.set<RollEvent.Self>(::onRollSelf)
    }

    private fun onRollSelf(event: RollEvent.Self) {
        val entity = event.entity
        // Players return early, so their rolls are never changed by this script.
        if (entity is Player) return
        // The key is the Difficulty that entity.f_19853_.m_46791_() returns; a difficulty with no
        // entry leaves the event untouched.
        val modifier = modifiers[entity.f_19853_.m_46791_()] ?: return
        event.scale += modifier
    }

    companion object {
        val CODEC: MapCodec<DifficultyModifier> = Codec.unboundedMap(Difficulty.values().codec(), Modifier.CODEC).singleValue(
            ::DifficultyModifier,
            DifficultyModifier::modifiers
        )
    }
}
