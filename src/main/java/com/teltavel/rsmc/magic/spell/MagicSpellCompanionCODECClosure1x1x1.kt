/*
 * Property reference that reads displayName from a MagicSpell; get casts its receiver, so any
 * other type throws ClassCastException.
 */
package com.teltavel.rsmc.magic.spell

import kotlin.jvm.internal.PropertyReference1Impl

internal object MagicSpellCompanionCODECClosure1x1x1 : PropertyReference1Impl(MagicSpell::class.java, "displayName", "getDisplayName()Lnet/minecraft/network/chat/Component;", 0) {
    override fun get(receiver0: Any?): Any? = (receiver0 as MagicSpell).displayName
}
