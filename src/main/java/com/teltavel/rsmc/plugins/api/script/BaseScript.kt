/*
 * Builds Codecs that store a BaseScript as a record with a string under "name" and the script's
 * data under "properties". When encoding, the name comes from the wrapped script, or from
 * builtinName for other scripts. When decoding, the name is looked up among the registered builtin
 * codecs, and unknown names fall back to a codec that builds the script through the external
 * object provider. The list variants wrap the same codec into an IndexedList codec.
 */
package com.teltavel.rsmc.plugins.api.script

import com.teltavel.rsmc.codec.dispatchWithValueKey
import com.teltavel.rsmc.codec.indexedList
import com.teltavel.rsmc.codec.orEmptyFor
import com.teltavel.rsmc.plugins.RSMCPlugins
import com.teltavel.rsmc.util.IndexedList
import com.mojang.serialization.Codec
import com.mojang.serialization.MapCodec
import com.mojang.serialization.codecs.RecordCodecBuilder
import kotlin.reflect.KClass
import kotlin.reflect.KProperty1

interface BaseScript {
    companion object {
        inline fun <reified T: BaseScript> codec(): Codec<T> = codec<T>(T::class)

        inline fun <reified T: BaseScript> listCodec(): Codec<IndexedList<T>> = listCodec<T>(T::class)

        inline fun <A, reified T: BaseScript> listCodec(prop: KProperty1<A, IndexedList<T>>): RecordCodecBuilder<A, IndexedList<T>> = listCodec<T>().orEmptyFor(prop)

        fun <T: BaseScript> codec(kClass: KClass<out T>): Codec<T> = internalCodec(kClass)
        
        fun <T: BaseScript> listCodec(kClass: KClass<out T>): Codec<IndexedList<T>> = internalCodec(kClass).indexedList()

        private fun <T: BaseScript> internalCodec(target: KClass<out T>) = Codec.STRING.dispatchWithValueKey("name", "properties",
            { postInit ->
                when (postInit) {
                    is WrappedScript -> postInit.script.name
                    else -> postInit.builtinName
                }
            },
            { name ->
                RSMCPlugins.builtinScriptCodecs[name]?.let { return@dispatchWithValueKey (it as MapCodec<T>).codec() }
                // Any name with no registered builtin codec is treated as a path to an external
                // script.
                getWrappedCodec(name, target)
            }
        )
    }
}
