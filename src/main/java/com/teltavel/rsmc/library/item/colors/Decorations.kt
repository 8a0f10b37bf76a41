package com.teltavel.rsmc.library.item.colors

import com.teltavel.rsmc.item.color
import com.teltavel.rsmc.item.crest
import com.teltavel.rsmc.item.paint
import com.teltavel.rsmc.item.trim
import net.minecraft.world.item.ItemStack

/** The base colour, unless the stack has been painted. */
internal fun ItemStack.paintOr(base: Int) = paint?.color ?: base

/** The trim colour of a decorated stack, else the given colour. */
internal fun ItemStack.trimOr(base: Int) = trim?.color ?: base

/** The crest colour of a decorated stack, else the given colour. */
internal fun ItemStack.crestOr(base: Int) = crest?.color ?: base
