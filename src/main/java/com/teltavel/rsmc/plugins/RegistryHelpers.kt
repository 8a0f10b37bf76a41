/*
 * Looks up registered game content from the strings that plugins and scripts write. Every registry
 * lookup goes through the generic get operator, which parses the name with
 * ResourceLocation.tryParse and returns null when it does not parse. Each kind then offers a
 * top-level function, a String extension and a String property, all delegating to the top-level
 * one.
 */
package com.teltavel.rsmc.plugins

import com.teltavel.rsmc.rgb
import com.teltavel.rsmc.util.IndexedList
import com.teltavel.rsmc.util.Weighted
import com.teltavel.rsmc.util.toIndexedList
import com.teltavel.rsmc.util.weighted
import net.minecraft.core.Registry
import net.minecraft.core.particles.ParticleType
import net.minecraft.network.chat.Component
import net.minecraft.network.chat.TranslatableComponent
import net.minecraft.resources.ResourceKey
import net.minecraft.resources.ResourceLocation
import net.minecraft.sounds.SoundEvent
import net.minecraft.world.entity.EntityType
import net.minecraft.world.item.Item
import net.minecraft.world.level.Level
import net.minecraft.world.level.block.Block
import net.minecraftforge.registries.ForgeRegistries
import net.minecraftforge.registries.IForgeRegistry

// Game objects by their registry name as plugins and scripts write it ("rsmc:coins", "stone").

operator fun <V> IForgeRegistry<V>.get(key: String): V? = ResourceLocation.tryParse(key)?.let { getValue(it) }

/**
 * A name without a namespace, such as "stone", parses as "minecraft:stone"; a malformed name such
 * as "Bad Name" gives null before the registry is asked.
 */
fun getItem(key: String): Item? = ForgeRegistries.ITEMS[key]

/**
 * This extension and the top-level getItem would both compile to a static getItem(String) in one
 * class, so the extension needs its own JVM name.
 */
@JvmName("itemOf")
fun String.getItem(): Item? = getItem(this)

/**
 * The property getter would be a third getItem(String), hence itemFor.
 */
@get:JvmName("itemFor")
val String.item: Item? get() = getItem(this)

fun getBlock(key: String): Block? = ForgeRegistries.BLOCKS[key]

@JvmName("blockOf")
fun String.getBlock(): Block? = getBlock(this)

@get:JvmName("blockFor")
val String.block: Block? get() = getBlock(this)

fun getEntityType(key: String): EntityType<*>? = ForgeRegistries.ENTITIES[key]

@JvmName("entityTypeOf")
fun String.getEntityType(): EntityType<*>? = getEntityType(this)

@get:JvmName("entityTypeFor")
val String.entityType: EntityType<*>? get() = getEntityType(this)

/**
 * Builds the key from the parsed name alone, with no registry check, so an unknown but well-formed
 * name still yields a key.
 */
fun getDimension(key: String): ResourceKey<Level>? =
    ResourceLocation.tryParse(key)?.let { ResourceKey.create(Registry.DIMENSION_REGISTRY, it) }

fun getParticle(key: String): ParticleType<*>? = ForgeRegistries.PARTICLE_TYPES[key]

fun getSoundEvent(key: String): SoundEvent? = ForgeRegistries.SOUND_EVENTS[key]

/** The translation key of a translated text, else the text itself. */
fun Component.getKeyOrString(): String = (this as? TranslatableComponent)?.key ?: string

/** Colors written as "#RRGGBB" (or a packed int) as red, green and blue fractions, keeping their weights. */
fun resolveColors(colors: List<Weighted<String>>): IndexedList<Weighted<Triple<Double, Double, Double>>> =
    colors.mapNotNull { weighted ->
        weighted.item.rgb?.let { rgb ->
            Triple((rgb shr 16 and 0xFF) / 255.0, (rgb shr 8 and 0xFF) / 255.0, (rgb and 0xFF) / 255.0).weighted(weighted.weight, weighted.tail)
        }
    }.toIndexedList()
