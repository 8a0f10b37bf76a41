/*
 * A function that ignores its argument and always returns null.
 */
package com.teltavel.rsmc.codec

internal object CodecExtensionOptionalLegacyClosure : (Any?) -> Nothing? {
    override fun invoke(value: Any?): Nothing? = null
}
