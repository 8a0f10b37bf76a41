/*
 * Property reference to MobVariant.combatStyles; get casts its receiver to MobVariant, so any
 * other receiver throws.
 */
package com.teltavel.rsmc.mobvariant

import kotlin.jvm.internal.PropertyReference1Impl

internal object MobVariantCompanionCODECClosure1x11 : PropertyReference1Impl(
    MobVariant::class.java,
    "combatStyles",
    "getCombatStyles()Lcom/teltavel/rsmc/util/IndexedList;",
    0
) {
    override fun get(receiver: Any?): Any? = (receiver as MobVariant).combatStyles
}
