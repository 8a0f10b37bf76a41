/*
 * Property reference that reads canPlayerUse from a MagicSpell and returns it boxed; a receiver of
 * another type throws ClassCastException.
 */
package com.teltavel.rsmc.magic.spell

import kotlin.jvm.internal.PropertyReference1Impl

internal object MagicSpellCompanionCODECClosure1x1x10 : PropertyReference1Impl(MagicSpell::class.java, "canPlayerUse", "getCanPlayerUse()Z", 0) {
    override fun get(receiver0: Any?): Any? = (receiver0 as MagicSpell).canPlayerUse
}
