/*
 * Defines codecs that turn chat components to and from serialized data. A plain string becomes a
 * text component, and an object with "translate" and an optional "with" list becomes a
 * translatable one. A translatable component's arguments may be nested components or JSON
 * primitives, and primitives decode as text. The argument codec and the component codec refer to
 * each other, so both are built lazily.
 */
package com.teltavel.rsmc.codec

import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.teltavel.rsmc.plugins.api.asStringOrNull
import com.teltavel.rsmc.plugins.api.json.JSON_CODEC
import com.teltavel.rsmc.util.IndexedList
import com.teltavel.rsmc.util.emptyIndexedList
import com.teltavel.rsmc.util.text
import com.teltavel.rsmc.util.toIndexedList
import com.teltavel.rsmc.util.translate
import com.mojang.datafixers.util.Either
import com.mojang.serialization.Codec
import net.minecraft.network.chat.Component
import net.minecraft.network.chat.TextComponent
import net.minecraft.network.chat.TranslatableComponent

private val TEXT_COMPONENT_CODEC: Codec<TextComponent> = Codec.STRING.xmap(::text, TextComponent::m_131292_)
private val PRIMITIVE_COMPONENT_CODEC = JSON_CODEC.xmap(::primitiveFromJson, ::primitiveToJson)
private val ARGUMENT_CODEC: Codec<Component> = lazyCodec {
    alternativeCodec(COMPONENT_CODEC, PRIMITIVE_COMPONENT_CODEC)
}

/**
 * A missing "with" list decodes as no arguments.
 */
private val TRANSLATABLE_CODEC: Codec<TranslatableComponent> = recordCodec { instance ->
    instance.group(
        Codec.STRING.fieldOf("translate").forGetter(TranslatableComponent::m_131328_),
        ARGUMENT_CODEC.indexedList().optionalFieldOf("with", emptyIndexedList()).forGetter(::argumentsOf)
    ).apply(instance, ::translatableOf)
}

val COMPONENT_CODEC: Codec<Component> = lazyCodec {
    // Either side is collapsed to a plain component on decode, while encoding fails with an error
    // for any component that is neither text nor translatable.
    Codec.either(TEXT_COMPONENT_CODEC, TRANSLATABLE_CODEC)
        .xmap(MapCommonTypesFunction::apply) { component ->
            when (component) {
                is TextComponent -> Either.left(component)
                is TranslatableComponent -> Either.right(component)
                else -> error("unexpected component type: $component")
            }
        }
}

private fun primitiveFromJson(json: JsonElement): TextComponent {
    // When no string can be read from the JSON value, the text "null" is used instead.
    return text(json.asStringOrNull ?: "null")
}

private fun primitiveToJson(component: TextComponent): JsonElement {
    return JsonPrimitive(component.m_131292_())
}

private fun argumentsOf(translatable: TranslatableComponent): IndexedList<Component> {
    // Keeps only arguments that are components, so other argument objects are dropped on encoding.
    return translatable.m_131329_().toList().filterIsInstance<Component>().toIndexedList()
}

private fun translatableOf(key: String, args: IndexedList<Component>): TranslatableComponent {
    return translate(key, *args.toTypedArray())
}
