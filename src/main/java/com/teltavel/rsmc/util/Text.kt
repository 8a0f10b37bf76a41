/*
 * Short builders for chat components: translatable and literal text, plus copies recoloured for
 * status, failure and success messages.
 */
package com.teltavel.rsmc.util

import net.minecraft.ChatFormatting
import net.minecraft.network.chat.Component
import net.minecraft.network.chat.MutableComponent
import net.minecraft.network.chat.TextComponent
import net.minecraft.network.chat.TranslatableComponent

fun translate(key: String, vararg args: Any?): TranslatableComponent = TranslatableComponent(key, *args)

@JvmName("translateKey")
fun String.translate(vararg args: Any?): TranslatableComponent = TranslatableComponent(this, *args)

fun text(value: String = ""): TextComponent = TextComponent(value)

@JvmName("textOf")
fun String.text(): TextComponent = text(this)

val String.text: TextComponent get() = text(this)

/**
 * Styles a copy, so the receiver stays unchanged; the colour helpers below rely on that.
 */
fun Component.withStyle(vararg formatting: ChatFormatting): MutableComponent = copy().withStyle(*formatting)

fun Component.asStatus(): Component = withStyle(ChatFormatting.YELLOW)

fun Component.asFailure(): Component = withStyle(ChatFormatting.RED)

fun Component.asSuccess(): Component = withStyle(ChatFormatting.GREEN)
