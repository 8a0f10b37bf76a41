/*
 * Copies an array's elements into a list, keeping their order.
 */
package com.teltavel.rsmc.codec

object CodecExtensionArrayOfClosure2 {
    fun <T> apply(array: Array<T>) : List<T> {
        return array.toList()
    }
}
