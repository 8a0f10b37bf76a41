/*
 * These helpers connect Kotlin code to plugin scripts. They derive a script type name by walking a
 * script class's supertypes up to BaseScript. They decode any value a script returns by turning it
 * into a Gson JSON tree and parsing that with a codec. They also wrap game objects into
 * script-facing types, keyed by argument name.
 */
package com.teltavel.rsmc.scripts

import com.google.gson.JsonSyntaxException
import com.teltavel.rsmc.LOGGER
import com.teltavel.rsmc.getOrNull
import com.teltavel.rsmc.plugins.RSMCPlugins
import com.teltavel.rsmc.plugins.api.script.BaseScript
import com.teltavel.rsmc.scripting.ItemWrapper
import com.teltavel.rsmc.scripting.WorldWrapper
import com.teltavel.rsmc.scripting.wrapped
import com.teltavel.rsmc.toVec3
import com.mojang.serialization.Codec
import com.mojang.serialization.JsonOps
import java.util.Locale
import kotlin.reflect.KClass
import net.minecraft.core.BlockPos
import net.minecraft.world.entity.Entity
import net.minecraft.world.item.ItemStack
import net.minecraft.world.level.Level
import net.minecraft.world.phys.Vec3
import net.minecraftforge.registries.ForgeRegistryEntry

/**
 * Follows the first supertype upwards until reaching the type that directly extends [BaseScript].
 */
fun KClass<out BaseScript>.findScriptBaseType(): KClass<out BaseScript> {
    // Only the first supertype is followed, so the script interface must come first in the
    // declaration for the walk to reach BaseScript.
    val interfaceName = this.supertypes.firstOrNull()?.classifier?.let {
        @Suppress("UNCHECKED_CAST")
        (it as KClass<out BaseScript>)
    } ?: return this

    if (interfaceName == BaseScript::class) return this
    // Reaching Any means the first-supertype chain never passed through BaseScript.
    if (interfaceName == Any::class) throw IllegalArgumentException("$this is not a subclass of BaseScript")

    return interfaceName.findScriptBaseType()
}

fun KClass<out BaseScript>.getScriptType(): String {
    // For a base type named ItemScript, removing "script" in any case leaves "Item", and
    // lowercasing the first character gives "item".
    return this.findScriptBaseType().simpleName?.replace("script", "", ignoreCase = true)?.replaceFirstChar {
        it.lowercase(Locale.ROOT)
    } ?: "UNKNOWN SCRIPT TYPE"
}

val KClass<out BaseScript>.scriptType: String
    @JvmName("scriptTypeOf") get() = getScriptType()

fun <T : Any?> Any?.polyDecode(codec: Codec<T>, name: String = "value"): T? {
    val gson = RSMCPlugins.pluginManager.gson

    val json = try {
        gson.toJsonTree(this)
    } catch (e: JsonSyntaxException) {
        LOGGER.warn("Attempted to deserialize $name from script; execution did not return a valid stringified object")
        LOGGER.warn(e.message)
        return null
    }

    // A failed parse gives null instead of throwing, and any codec error is discarded.
    return codec.parse(JsonOps.INSTANCE, json).result().getOrNull()
}

@JvmName("polyDecodeOf")
fun <T : Any?> polyDecode(value: Any?, codec: Codec<T>, name: String = "value"): T? = value.polyDecode(codec, name)

/**
 * Converts game objects into script-friendly wrappers, keyed by argument name.
 */
fun List<Pair<String, Any?>>.getArgs(): Map<String, Any?> {
    // When two pairs share a key, the later pair's value wins.
    return associate {
        val (key, arg) = it
        // BlockPos becomes a Vec3 first, so both position types reach scripts as SimplePos.
        val wrapped = when (arg) {
            is Entity -> arg.wrapped
            is Level -> WorldWrapper(arg)
            is ItemStack -> ItemWrapper(arg)
            is BlockPos -> SimplePos(arg.toVec3())
            is Vec3 -> SimplePos(arg)
            is ForgeRegistryEntry<*> -> "${arg.registryName}"
            else -> arg
        }

        key to wrapped
    }
}
