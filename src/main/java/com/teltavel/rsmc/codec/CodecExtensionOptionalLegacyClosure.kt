package com.teltavel.rsmc.codec

internal object CodecExtensionOptionalLegacyClosure : (Any) -> Any? {
    override fun invoke(value: Any): Any? = null
}
