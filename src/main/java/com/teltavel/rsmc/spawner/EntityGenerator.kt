/*
 * Defines an entity factory that can also be called as a function of the level, with invoke
 * delegating to generate.
 */
package com.teltavel.rsmc.spawner

import com.teltavel.rsmc.codec.mapCommonTypes
import com.mojang.serialization.Codec
import net.minecraft.world.entity.Entity
import net.minecraft.world.level.Level

interface EntityGenerator : (Level) -> Entity? {
    fun generate(level: Level): Entity?

    override operator fun invoke(p1: Level): Entity? = generate(p1)

    companion object {
        // Decodes either the ItemGenerator form or the MobGenerator form, and tries the item form
        // first.
        val CODEC: Codec<EntityGenerator> = Codec.either(ItemGenerator.CODEC, MobGenerator.CODEC)
            .mapCommonTypes("generator")
    }
}
