/*
 * Returns whichever side of an Either whose two sides share one type T.
 */
package com.teltavel.rsmc.codec

import com.mojang.datafixers.util.Either

object MapCommonTypesFunction {
    fun <T> apply(either: Either<out T, out T>): T {
        return either.mapCommonType()
    }
}
