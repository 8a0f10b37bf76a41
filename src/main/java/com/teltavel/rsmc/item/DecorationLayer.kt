package com.teltavel.rsmc.item

/** The decoration layers of a stack's "decor" tag, in the order of the item's tint layers. */
enum class DecorationLayer {
    PAINT,
    TRIM,
    CREST
}
