/*
 * Exercises RecursiveCodec and dispatchByKey on a small shape hierarchy: each shape is written as
 * a one-key JSON object naming its kind, and a group holds a list of shapes, so the group codec is
 * built from the shape codec and the shape codec dispatches back to it. One test round-trips a
 * nested value through JSON; the other checks that an unknown kind, a missing field and a field of
 * the wrong type all decode to error results.
 */
package com.teltavel.rsmc.codec

import com.google.gson.JsonParser
import com.mojang.serialization.Codec
import com.mojang.serialization.JsonOps
import com.mojang.serialization.codecs.RecordCodecBuilder
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class CodecTest {
    interface Shape
    data class Circle(val radius: Double, val filled: Boolean) : Shape
    data class Rect(val width: Int, val height: Int) : Shape
    data class Group(val members: List<Shape>) : Shape

    private val circle: Codec<Circle> = RecordCodecBuilder.create {
        // filled is optional with default false, so a circle read without it is unfilled.
        it.group(
            Codec.DOUBLE.fieldOf("radius").forGetter(Circle::radius),
            Codec.BOOL.optionalFieldOf("filled", false).forGetter(Circle::filled)
        ).apply(it, ::Circle)
    }
    private val rect: Codec<Rect> = RecordCodecBuilder.create {
        it.group(Codec.INT.fieldOf("width").forGetter(Rect::width), Codec.INT.fieldOf("height").forGetter(Rect::height))
            .apply(it, ::Rect)
    }

    // A shape is written under the key of its kind; a group holds shapes, so the codec refers to itself.
    private val shape: Codec<Shape> = RecursiveCodec("shape") {
        dispatchByKey(listOf("circle" to circle, "rect" to rect, "group" to group)) {
            // Writing picks the key from the value's class; a Shape of any other class maps to
            // null.
            when (it) {
                is Circle -> "circle"
                is Rect -> "rect"
                is Group -> "group"
                else -> null
            }
        }.codec()
    }
    private val group: Codec<Group> = shape.listOf().xmap(::Group, Group::members)

    private fun json(text: String) = JsonParser.parseString(text)

    private fun read(text: String) = shape.parse(JsonOps.INSTANCE, json(text))

    @Test
    fun `records round trip through the key dispatch`() {
        val value = Group(listOf(Circle(1.5, true), Rect(3, 4), Group(listOf(Circle(2.0, false)))))
        val encoded = shape.encodeStart(JsonOps.INSTANCE, value).result().get()
        // The inner circle has no filled entry: an optional field holding its default, false, is
        // left out when written.
        val expected = """{"group":[{"circle":{"radius":1.5,"filled":true}},{"rect":{"width":3,"height":4}},
            {"group":[{"circle":{"radius":2.0}}]}]}"""
        assertEquals(json(expected), encoded)
        // Decoding must give back an equal value; the data classes compare their contents, nested
        // groups included.
        assertEquals(value, shape.parse(JsonOps.INSTANCE, encoded).result().get())
    }

    @Test
    fun `bad input decodes to an error result`() {
        assertTrue(read("""{"square":{"side":2}}""").error().isPresent)
        val missingField = read("""{"rect":{"width":3}}""")
        assertTrue(missingField.result().isEmpty)
        // The error message names the missing field, height.
        assertTrue(missingField.error().get().contains("height"))
        assertTrue(read("""{"group":[{"circle":{"radius":"big"}}]}""").result().isEmpty)
    }
}
