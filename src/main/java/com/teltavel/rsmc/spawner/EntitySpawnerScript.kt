/*
 * Defines the per-spawn hook that lets scripts veto an entity, which allows the spawn by default,
 * and a wrapper that forwards the hook to an invocable script.
 */
package com.teltavel.rsmc.spawner

import com.teltavel.rsmc.plugins.api.script.BaseScript
import com.teltavel.rsmc.plugins.api.script.InvocableScript
import com.teltavel.rsmc.plugins.api.script.WrappedScript
import com.teltavel.rsmc.plugins.api.script.getPolyBoolean
import com.teltavel.rsmc.plugins.api.script.invokeWithList
import net.minecraft.world.entity.Entity
import net.minecraft.world.level.Level

interface EntitySpawnerScript : BaseScript {
    fun onSpawn(entity: Entity, world: Level): Boolean {
        return true
    }

    class Wrapped(override val script: InvocableScript) : EntitySpawnerScript, WrappedScript {
        override fun onSpawn(entity: Entity, world: Level): Boolean {
            // Calls the script's onSpawn with named entity and world arguments. If the result
            // yields no boolean, it falls back to the interface default of true.
            return script.invokeWithList("onSpawn") { listOf("entity" to entity, "world" to world) }.getPolyBoolean()
                ?: return super.onSpawn(entity, world)
        }
    }
}
