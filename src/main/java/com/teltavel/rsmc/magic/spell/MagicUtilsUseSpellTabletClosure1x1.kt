package com.teltavel.rsmc.magic.spell

// A tablet holds the spell: casting it needs no runes or levels, only a living caster
internal object MagicUtilsUseSpellTabletClosure1x1 : (SpellContext) -> Boolean? {
    override fun invoke(context: SpellContext): Boolean? = context.caster.m_6084_().takeIf { it }
}
