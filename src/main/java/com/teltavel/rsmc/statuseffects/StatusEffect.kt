/*
 * Models a data-defined status effect as weighted particle colors plus a list of scripts, and
 * forwards each lifecycle event to every script in list order. The applied check passes only when
 * all scripts agree, so an effect with no scripts always applies. CODEC builds instances from
 * data, and particle spawning is skipped when no colors are set.
 */
package com.teltavel.rsmc.statuseffects

import com.teltavel.rsmc.codec.indexedList
import com.teltavel.rsmc.codec.orEmptyFor
import com.teltavel.rsmc.codec.recordCodec
import com.teltavel.rsmc.particle.doRSMCParticles
import com.teltavel.rsmc.plugins.api.PluginObject
import com.teltavel.rsmc.plugins.api.script.BaseScript
import com.teltavel.rsmc.plugins.json.spell.DOUBLE_COLOR_CODEC
import com.teltavel.rsmc.util.IndexedList
import com.teltavel.rsmc.util.Weighted
import com.teltavel.rsmc.util.weighted
import com.teltavel.rsmc.world.component1
import com.teltavel.rsmc.world.component2
import com.teltavel.rsmc.world.component3
import com.mojang.serialization.Codec
import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.level.Level
import net.minecraft.world.phys.Vec3

/**
 * The type used to represent a status effect.
 */
class StatusEffect(
    internal val colors: IndexedList<Weighted<Triple<Double, Double, Double>>>,
    private val scripts: IndexedList<StatusEffectScript>,
) : PluginObject {

    /**
     * Spawns the particles associated with the status effect.
     */
    fun doParticleEffect(world: Level, pos: Vec3, size: Double) {
        // With an empty color list, no particles are spawned at all.
        if (colors.isEmpty()) return

        // Destructures the Vec3 through the imported component1 to component3 extensions.
        val (x, y, z) = pos
        colors.doRSMCParticles(8, world, x, y, z, size)
    }

    /**
     * all stops at the first script that returns false, so the checks of later scripts don't run.
     */
    fun shouldEffectBeApplied(target: LivingEntity, world: Level): Boolean = scripts.all {
        it.shouldEffectBeApplied(target, world)
    }

    fun tick(context: StatusEffectContext) = scripts.forEach {
        it.tick(context)
    }

    fun onEffectApplied(context: StatusEffectContext) = scripts.forEach {
        it.onEffectApplied(context)
    }

    fun onEffectExpired(context: StatusEffectContext) = scripts.forEach {
        it.onEffectExpired(context)
    }

    private inline fun call(
        context: StatusEffectContext,
        callback: StatusEffectScript.(StatusEffectContext) -> Unit
    ) = scripts.forEach {
        it.callback(context)
    }

    companion object {
        val CODEC: Codec<StatusEffect> = recordCodec {
            // Field order must match the constructor, since apply passes the decoded colors and
            // then the scripts by position.
            it.group(
                indexedList(weighted(DOUBLE_COLOR_CODEC)).orEmptyFor(StatusEffect::colors),
                BaseScript.listCodec<StatusEffectScript>().orEmptyFor(StatusEffect::scripts)
            ).apply(it, ::StatusEffect)
        }
    }
}
