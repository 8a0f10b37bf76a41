/*
 * Property reference to MobVariant.properties; get casts its receiver to MobVariant, so any other
 * receiver throws.
 */
package com.teltavel.rsmc.mobvariant

import kotlin.jvm.internal.PropertyReference1Impl

internal object MobVariantCompanionCODECClosure1x10 : PropertyReference1Impl(
    MobVariant::class.java,
    "properties",
    "getProperties()Ljava/util/Map;",
    0
) {
    override fun get(receiver: Any?): Any? = (receiver as MobVariant).properties
}
