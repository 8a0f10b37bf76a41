package com.teltavel.rsmc.util

import kotlin.text.Regex

/**
 * Converts the number to a roman numeral as a string
 */
fun Int.toRomanString() =
    buildString {
        var number = this@toRomanString
        for ((base, roman) in arrayOf(
            1000 to "M",
            900 to "CM",
            500 to "D",
            400 to "CD",
            100 to "C",
            90 to "XC",
            50 to "L",
            40 to "XL",
            10 to "X",
            9 to "IX",
            5 to "V",
            4 to "IV",
            1 to "I"
        )) {
            val num = number / base
            if (num > 0) {
                number -= base * num
                append(roman.repeat(num))
            }
        }
    }

private val ROMAN_NUMERAL_REGEX = Regex("^M{0,3}(CM|CD|D?C{0,3})(XC|XL|L?X{0,3})(IX|IV|V?I{0,3})$")
private val ROMAN_TO_ARABIC = mapOf('I' to 1, 'V' to 5, 'X' to 10, 'L' to 50, 'C' to 100, 'D' to 500, 'M' to 1000)
private fun toArabic(c: Char) = ROMAN_TO_ARABIC[c]!!

/**
 * Converts a Roman numeral to an Int
 *
 * @throws IllegalArgumentException If the string is not a valid Roman numeral
 */
fun String.romanToInt(): Int {
    require(ROMAN_NUMERAL_REGEX.matches(this)) { "$this is not a valid Roman Numeral" }
    var result = 0
    var i = 0
    while (i < length) {
        val current = toArabic(this[i])
        result += if (i + 1 < length) {
            val next = toArabic(this[i + 1])
            if (current < next) {
                // Subtractive pair: both characters are consumed
                i++
                next - current
            } else {
                current
            }
        } else {
            current
        }
        i++
    }
    return result
}
