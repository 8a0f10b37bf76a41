/*
 * Holds the mod's fixed colour values as 0xRRGGBB ints, grouped by use. Text colours are Shades,
 * each a light base with a darker variant. Metals, ores, gems, herbs and water each get a single
 * tint, while wood and gods get Pairs. No value changes at run time; callers read them straight
 * from the nested objects. The same tint appears under several names, so editing one entry leaves
 * its twins as they are.
 */
package com.teltavel.rsmc

/**
 * The mod's colours (0xRRGGBB): text shades and the tints of its materials.
 */
object Colors {

    /**
     * Two tones of one colour: base is the lighter and dark the deeper one, e.g. red is 0xFF5555
     * over 0xAA0000.
     */
    class Shade(val base: Int, val dark: Int)

    val red = Shade(0xFF5555, 0xAA0000)
    val yellow = Shade(0xFFFF55, 0xFFAA00)
    val green = Shade(0x55FF55, 0x00AA00)
    val gray = Shade(0x808080, 0x404040)
    val blue = Shade(0x5555FF, 0x0000AA)
    val cyan = Shade(0x55FFFF, 0x00AAAA)
    val orange = Shade(0xFFAA33, 0xCC6600)
    val magenta = Shade(0xFF55FF, 0xAA00AA)

    /**
     * Same value as Metal.gold and Ore.gold; the three are separate constants, so changing one
     * does not change the others.
     */
    const val gilded = 0xE8C040
    const val cookedFood = 0x8A5A2A

    /** Bark (first) and leaves (second) of each kind of tree. */
    object Wood {
        val common = 0x6B5132 to 0x4A7A2A
        val oak = 0x7A5C36 to 0x5A8A32
        val willow = 0x6E6B3A to 0x7FA04A
        val maple = 0x8B4A2B to 0xC0502A
        val yew = 0x4E3A26 to 0x2F5A2A
        val magic = 0x3F4F7A to 0x6FA0D8
        val elder = 0x5A4030 to 0x8A6FB0
        val shadowbark = 0x2A2A2A to 0x3A2A4A
    }

    object Metal {
        const val bronze = 0xA0703A
        const val iron = 0x7A7A7A
        const val steel = 0xA8A8B0
        const val white = 0xE8E8E8
        const val black = 0x2A2A2A
        const val mithril = 0x3A4A8A
        const val adamant = 0x3A6A3A
        const val rune = 0x3AA0B0
        const val dragon = 0xB02020
        const val barrows = 0x5A5A50
        const val gold = 0xE8C040
    }

    /**
     * Mithril, adamant, rune, dragon and gold here match their Metal entries, but iron differs:
     * 0x9A5A40 for the ore against 0x7A7A7A for the metal.
     */
    object Ore {
        const val essence = 0xD8D8E8
        const val gem = 0x80D0A0
        const val rocks = 0x707070
        const val copper = 0xC87533
        const val tin = 0xB8B8B0
        const val iron = 0x9A5A40
        const val silver = 0xD0D0D8
        const val coal = 0x202020
        const val gold = 0xE8C040
        const val mithril = 0x3A4A8A
        const val adamant = 0x3A6A3A
        const val rune = 0x3AA0B0
        const val dragon = 0xB02020
        const val ebony = 0x2A2030
    }

    object Gem {
        const val opal = 0xE0D8F0
        const val jade = 0x4A9A5A
        const val topaz = 0xD06A2A
        const val sapphire = 0x2A4AD0
        const val emerald = 0x2AB04A
        const val ruby = 0xC01A2A
        const val diamond = 0xD0F0F8
        const val dragonstone = 0xA040C0
        const val onyx = 0x1A1A1A
    }

    /** The main and trim colours of each god. */
    object Gods {
        val armadyl = 0xD8D8D0 to 0x3A8FD0
        val bandos = 0x7A5A3A to 0x8A8A8A
        val guthix = 0x2E7D32 to 0xE8E0C0
        val saradomin = 0x2F5FBF to 0xE8C040
        val zamorak = 0xA01818 to 0x2A2A2A
        val zaros = 0x6A2A8A to 0x1A1A1A
    }

    object Fruit {
        /** The fruit's colour and the layers of its tree's crown (leaves, then fruit). */
        class FruitColors(val primary: Int, vararg val leaves: Int)

        /**
         * Each fruit passes two crown layers, leaves first and then a layer that repeats primary:
         * apple's leaves array is [0x4A8A2A, 0xD02A2A].
         */
        val apple = FruitColors(0xD02A2A, 0x4A8A2A, 0xD02A2A)
        val banana = FruitColors(0xE8D040, 0x5A9A3A, 0xE8D040)
        val orange = FruitColors(0xF08A1A, 0x3A7A2A, 0xF08A1A)
        val cherry = FruitColors(0xA01A2A, 0x4A8A3A, 0xA01A2A)
        val curry = FruitColors(0x8A6A2A, 0x5A7A2A, 0x8A6A2A)
        val pineapple = FruitColors(0xE0C040, 0x6A9A4A, 0xE0C040)
        val papaya = FruitColors(0xF0902A, 0x4A8A3A, 0xF0902A)
        val coconut = FruitColors(0x6A4A2A, 0x5A9A3A, 0x6A4A2A)
    }

    object Herb {
        const val grime = 0x5A4A2A
    }

    object Liquid {
        const val water = 0x3F76E4
    }
}
