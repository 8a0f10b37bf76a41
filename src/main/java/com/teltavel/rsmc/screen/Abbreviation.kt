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
