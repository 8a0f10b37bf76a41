package com.teltavel.rsmc.library.entity

import net.minecraft.world.entity.Entity
import net.minecraft.world.entity.EntityType
import net.minecraft.world.level.Level
import kotlin.reflect.KFunction

// Makes the mob with its class's primary constructor (type, level)
internal class EntityLibraryEntityDataClosure2<T : Entity>(private val constructor: KFunction<T>) : (EntityType<T>, Level) -> T {
    /**
     * Reflective call: the constructor must take exactly (EntityType, Level) in that order, or it
     * throws.
     */
    override fun invoke(type: EntityType<T>, level: Level): T = constructor.call(type, level)
}
