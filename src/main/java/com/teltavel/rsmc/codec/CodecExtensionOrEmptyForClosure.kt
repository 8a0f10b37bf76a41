/*
 * A predicate that is true only when the given indexed list holds elements.
 */
package com.teltavel.rsmc.codec

import com.teltavel.rsmc.util.IndexedList

internal object CodecExtensionOrEmptyForClosure : (IndexedList<*>) -> Boolean {
    override fun invoke(value: IndexedList<*>): Boolean {
        return value.isNotEmpty()
    }
}
