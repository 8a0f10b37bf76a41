/*
 * Builds resource locations and registry helpers around the mod id and the vanilla namespace. Each
 * helper also has an extension form for Kotlin, with JvmName'd names for Java.
 */
package com.teltavel.rsmc.util

import net.minecraft.core.Registry
import net.minecraft.resources.ResourceKey
import net.minecraft.resources.ResourceLocation
import net.minecraftforge.registries.DeferredRegister
import net.minecraftforge.registries.IForgeRegistry

private const val MOD_ID = "rsmc"

/**
 * rl always uses the vanilla namespace, while rsmcRL uses the mod's.
 */
fun rl(path: String) = ResourceLocation(ResourceLocation.DEFAULT_NAMESPACE, path)

fun rsmcRL(path: String) = ResourceLocation(MOD_ID, path)

@JvmName("rsmcRLOf")
fun String.rsmcRL() = rsmcRL(this)

/**
 * toRl throws on an invalid id, whereas toRlOrNull gives null.
 */
fun String.toRl() = ResourceLocation(this)

fun toRlOrNull(value: String): ResourceLocation? = ResourceLocation.tryParse(value)

@JvmName("toRlOrNullOf")
fun String.toRlOrNull() = toRlOrNull(this)

/**
 * With component2 below, this lets a location be destructured as val (namespace, path) = location.
 */
operator fun ResourceLocation.component1(): String = namespace

operator fun ResourceLocation.component2(): String = path

fun <T> resourceKey(registry: ResourceKey<out Registry<T>>, location: ResourceLocation): ResourceKey<T> =
    ResourceKey.create(registry, location)

fun <T> deferred(registry: IForgeRegistry<T>): DeferredRegister<T> = DeferredRegister.create(registry, MOD_ID)

@JvmName("deferredOf")
fun <T> IForgeRegistry<T>.deferred(): DeferredRegister<T> = deferred(this)
