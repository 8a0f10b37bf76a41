package com.teltavel.rsmc.screen

private class Abbreviation(private val test: Int, private val tag: String, private val color: Int) {
    fun getTextAndColorOrNull(value: Int): Pair<String, Int>? {
        return if (value >= test) {
            Pair((value / test).toString() + tag, color)
        } else {
            null
        }
    }
}

// RuneScape's stack counts: millions in green, thousands (from 100K) in white, the rest in yellow
private val ABBREVIATIONS = listOf(
    Abbreviation(1_000_000, "M", 0x00FF80),
    Abbreviation(1_000, "K", 0xFFFFFF),
)
private const val PLAIN_COLOR = 0xFFFF00
private const val ABBREVIATE_FROM = 100_000

/** The count as RuneScape shows it on a stack, with its colour. */
fun Int.getTextAndColorOrNull(): Pair<String, Int> =
    (if (this >= ABBREVIATE_FROM) ABBREVIATIONS.firstNotNullOfOrNull { it.getTextAndColorOrNull(this) } else null)
        ?: Pair(toString(), PLAIN_COLOR)

/** The count, abbreviated as on a stack. */
fun abbreviated(value: Int): String = value.getTextAndColorOrNull().first
