/*
 * Copies a list into an array typed by the call site's reified element type.
 */
package com.teltavel.rsmc.codec

object CodecExtensionArrayOfClosure {
    inline fun <reified T> apply(list: List<T>) : Array<T> {
        return list.toTypedArray()
    }
}
